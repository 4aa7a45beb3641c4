/*
 * Tracks which activity and page are current and previous, fed by lifecycle values and
 * notifyPageShown, and turns changes into enter and leave events on AnalyticsEventDispatcher.
 * History lives in a three-slot ActivityStateStack. Value 3 sets the current slot. Value 4 runs
 * onResume, which reports entry. Value 5 reports leave and pushes an empty slot. App start pops
 * one slot back. The manager also registers with AppStartStopMonitor for app start and stop, and
 * forwards activity start and stop to it.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.event.state.ActivityStateBean;
import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

/**
 * 记录 App及Activity 的可见性状态，是 所有基于分业务页面追踪的基础。
 * - 监听前后台切换
 * - 管理 Activity 的状态，可以通过Activity获取用户当前所在页面
 * - 触发进入/离开页面事件上报
 *
 * 警告: 本类中几处状态依赖于 Activity 生命周期的准确触发!!!
 *
 */
public class ActivityStateManager implements AppStartStopCallback {

    private static final String TAG = "ActivityStateManager";
    /**
     * Read once when the class loads. If AnalyticsSdk.init has not run yet, getDependency is null
     * and class initialisation fails.
     */
    private static final boolean DEBUG = AnalyticsSdk.getDependency().isDebug();

    public static ActivityStateManager getInstance() {
        return InstanceHolder.sInstance;
    }

    static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        static ActivityStateManager sInstance = new ActivityStateManager();

        private InstanceHolder() {
        }
    }

    private final ActivityStateStack mStateStack = new ActivityStateStack();

    ActivityStateManager() {
        // Registering in the constructor means the singleton receives app start and stop callbacks
        // from the moment it exists.
        AppStartStopMonitor.getInstance().registerCallback(this);
    }

    /**
     * 获取当前应用的状态，会返回所有状态，并告知使用者
     */
    @NonNull
    public ActivityStateBean getActivityState() {
        // Every stack slot holds a frame from construction on, so these are never null, though
        // their UI code and class may be.
        final ActivityStateStackFrame currentState = mStateStack.getStateInfoBean(ActivityStateStack.Pos.CURRENT);
        final ActivityStateStackFrame previousState = mStateStack.getStateInfoBean(ActivityStateStack.Pos.PREVIOUS);
        final AppStartStopMonitor startStopMonitor = AppStartStopMonitor.getInstance();
        return new ActivityStateBean(
                startStopMonitor.getAppState(),
                currentState.mUiCode, previousState.mUiCode, currentState.getActivityClass(), previousState.getActivityClass());
    }

    @Nullable
    public String getCurrentUiCode() {
        return mStateStack.getUiCode(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public String getPreviousUiCode() {
        return mStateStack.getUiCode(ActivityStateStack.Pos.PREVIOUS);
    }

    @Nullable
    public String getCurrentActivityClass() {
        return mStateStack.getActivityClass(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public String getPreviousActivityClass() {
        return mStateStack.getActivityClass(ActivityStateStack.Pos.PREVIOUS);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mStateStack.getActivity(ActivityStateStack.Pos.CURRENT);
    }

    @Nullable
    public Activity getPreviousActivity() {
        return mStateStack.getActivity(ActivityStateStack.Pos.PREVIOUS);
    }

    /**
     * Returns the raw state number stored in the current slot, which is 1 for an empty or reset
     * slot.
     */
    public int getCurrentActivityState() {
        return mStateStack.getActivityState(ActivityStateStack.Pos.CURRENT);
    }

    public int getPreviousActivityState() {
        return mStateStack.getActivityState(ActivityStateStack.Pos.PREVIOUS);
    }

    /**
     * 记录当前展示的页面
     *
     * @param activity 当前可见的页面对应的Activity
     */
    public void notifyPageShown(@NonNull Activity activity) {
        final String pageId = AnalyticsTools.getUiCode(activity);
        Logg.d(TAG, "notifyPageShown: activity: %s, page: %s", AnalyticsTools.getSimpleClassName(activity), pageId);

        final boolean stillSameActivity;
        final ActivityStateStackFrame stateStackFrame = mStateStack.getStateInfoBean(ActivityStateStack.Pos.CURRENT);
        // This is an identity check against the weakly held activity. A collected activity reads
        // as null and never matches.
        stillSameActivity = activity == stateStackFrame.getActivity();

        // The same activity showing the same page id is treated as a repeat; TextUtils.equals
        // counts two nulls as equal.
        if (stillSameActivity && TextUtils.equals(pageId, stateStackFrame.mUiCode)) {
            Logg.e(TAG, "already shown: activity: %s, pageId: %s", AnalyticsTools.getClassName(activity), pageId);
            return;
        }

        // 此处依赖于 Activity生命周期准确触发 的假设前提，才能保证逻辑准确
        final AnalyticsEventDispatcher dispatcher = AnalyticsEventDispatcher.getInstance();
        // This reads the slot before it is overwritten. A leave for the old page is sent only when
        // that slot is in state 4, is multi-page, and still holds this activity.
        if (stateStackFrame.mState == 4 && stateStackFrame.mIsMultiPageActivity) {

            // 同一个 Activity 内切换页面时，先上报离开上一个页面
            if (stillSameActivity) {
                dispatcher.onPageEnterLeaveEvent(activity, 0);
            }
        }

        // 处理新的 page enter
        final int enterActivityState =
                stillSameActivity ?
                        // 同一个 Activity， 沿用上一个的状态
                        // 不是同一个 activity， 记录为初始状态
                        stateStackFrame.mState :
                        1;
        // Pushes the old frame to the previous slot, so getPreviousUiCode then returns the old
        // page id.
        mStateStack.updateCurrentActivity(activity, enterActivityState, pageId);
        // stateStackFrame is the slot object that updateCurrentActivity just overwrote, so this
        // reads the new state. An enter is sent now only when the same activity switches pages
        // while in state 4.
        if (stateStackFrame.mState == 4) {
            dispatcher.onPageEnterLeaveEvent(activity, 1);
        } else {
            // 进入事件留到 onResume() 中上报
            if (DEBUG) {
                Logg.d(TAG, "will report in onResume(), multiPageId: %s, activity: %s", pageId, AnalyticsTools.getSimpleClassName(activity));
            }
        }
        dump();
    }

    /**
     * 处理 Activity 生命周期事件
     *
     * @param activity            产生生命周期回调的 Activity
     * @param noteworthyLifecycle 值只能从 ActivityState 内容监听
     */
    public void onActivityLifecycleEvent(@NonNull Activity activity, @ActivityState int noteworthyLifecycle) {
        if (DEBUG) {
            Logg.d(TAG, "onActivityLifecycleEvent: %s, %s", AnalyticsTools.getSimpleClassName(activity), ActivityStateStackFrame.getStateDesc(noteworthyLifecycle));
        }

        // Runs before the handlers, so every frame already holding this activity carries the new
        // value while they run.
        mStateStack.updateActivityState(activity, noteworthyLifecycle);

        // Values 3 and 4 make the activity current, 5 reports leave, 6 and 7 forward to
        // AppStartStopMonitor and PageDataManager, and any other value only updates frame states.
        switch (noteworthyLifecycle) {
            case 3: {
                onEnterActivity(activity, noteworthyLifecycle);
                break;
            }
            case 4: {
                onResume(activity);
                break;
            }
            case 5: {
                onLeaveActivity(activity);
                break;
            }
            case 6: {
                AppStartStopMonitor.getInstance().onActivityStopped(activity);
                break;
            }
            case 7: {
                PageDataManager.getInstance().onActivityDestroyed(activity);
                break;
            }
            default:
                break;
        }

        // 处理完事件后再次更新状态
        mStateStack.updateActivityState(activity, noteworthyLifecycle);

        dump();

        if (noteworthyLifecycle == 4) {
            Logg.d(TAG, "===============");
        }
    }

    @Override
    public void onAppStart() {
        // Shifts every slot up one, so the previous frame becomes current and the last slot is
        // reset.
        AnalyticsEventDispatcher.getInstance().onAppStartStopEvent(1);
        // 进入前台时回到上一帧
        mStateStack.goBackOneFrame();
    }

    @Override
    public void onAppStop() {
        AnalyticsEventDispatcher.getInstance().onAppStartStopEvent(0);
    }

    /**
     * 需要区分是否为 MultiPageActivity，上报不同的进入事件
     */
    private void reportEnterActivity(@NonNull Activity eventTargetActivity) {

        final AnalyticsEventDispatcher dispatcher = AnalyticsEventDispatcher.getInstance();

        // The choice is made from the activity itself, not from the multi-page flag stored in the
        // frame.
        if (AnalyticsTools.isMultiPageActivity(eventTargetActivity)) {
            dispatcher.onPageEnterLeaveEvent(eventTargetActivity, 1);
        } else {
            dispatcher.onActivityEnterLeaveEvent(eventTargetActivity, 1);
        }
    }

    private void onResume(@NonNull Activity activity) {
        // A null current activity, for example after onLeaveActivity cleared it or after the weak
        // reference was collected, means no entry was recorded, so the slot is set now with state
        // 4.
        final boolean onResumeTriggeredByMultiActivity = getCurrentActivity() != null;

        // 没有当前 Activity 时，先记录进入
        if (!onResumeTriggeredByMultiActivity) {
            onEnterActivity(activity, 4);
        }

        // Entry is reported on every value-4 event, including resumes of an activity that was
        // already current.
        reportEnterActivity(activity);
    }

    private void onEnterActivity(@NonNull Activity activity, int activityState) {
        // Overwrites the current slot in place without shifting, so the existing previous frame is
        // kept.
        AppStartStopMonitor.getInstance().onActivityStarted(activity);
        mStateStack.setCurrentActivity(activity, activityState, AnalyticsTools.getUiCode(activity));
    }

    private void onLeaveActivity(@NonNull Activity itemToSave) {

        final AnalyticsEventDispatcher dispatcher = AnalyticsEventDispatcher.getInstance();
        // For multi-page activities, page data is saved into the collector group before the leave
        // event goes out.
        if (AnalyticsTools.isMultiPageActivity(itemToSave)) {

            // 先把页面信息保存到工具类中
            PageDataManager.getInstance().beforeActivityLeave(itemToSave);

            // 再将离开页面的状态上报
            dispatcher.onPageEnterLeaveEvent(itemToSave, 0);
        } else {
            dispatcher.onActivityEnterLeaveEvent(itemToSave, 0);
        }

        // 上报事件后清空当前 Activity
        mStateStack.updateCurrentActivity(null, 1, null);
    }

    /**
     * The state bean is built only in debug mode.
     */
    private void dump() {
        if (DEBUG) {
            Logg.d(TAG, getActivityState().toString());
        }
    }
}
