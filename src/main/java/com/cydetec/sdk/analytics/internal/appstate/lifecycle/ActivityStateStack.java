/*
 * Fixed three-slot history of activity frames: slot 0 is current, 1 is previous and 2 is the one
 * before. The slot objects are allocated once and never replaced. Pushing and popping copy field
 * values between them, so a frame reference obtained earlier points at a slot, not at a particular
 * activity. updateCurrentActivity pushes, goBackOneFrame pops, and updateActivityState stamps a
 * state on matching frames.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class ActivityStateStack {

    private final ActivityStateStackFrame[] mStateBeans;

    @IntDef({Pos.CURRENT, Pos.PREVIOUS, Pos.PREVIOUS_2
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Pos {
        int CURRENT = 0;
        int PREVIOUS = 1;
        int PREVIOUS_2 = 2;
    }

    ActivityStateStack() {
        // Every slot gets a frame here, which is why the getters and getStateInfoBean never return
        // a null frame.
        mStateBeans = new ActivityStateStackFrame[3];
        for (int i = 0; i < mStateBeans.length; i++) {
            mStateBeans[i] = new ActivityStateStackFrame();
        }
    }

    @Nullable
    String getUiCode(@Pos int pos) {
        return mStateBeans[pos].mUiCode;
    }

    @Nullable
    String getActivityClass(@Pos int pos) {
        return mStateBeans[pos].getActivityClass();
    }

    @Nullable
    Activity getActivity(@Pos int pos) {
        return mStateBeans[pos].getActivity();
    }

    int getActivityState(@Pos int pos) {
        return mStateBeans[pos].mState;
    }

    @NonNull
    ActivityStateStackFrame getStateInfoBean(@Pos int pos) {
        return mStateBeans[pos];
    }

    void updateCurrentActivity(@Nullable Activity activity, int activityState, String pageId) {
        // 数组元素依次后移
        for (int i = mStateBeans.length - 2; i >= 0; i--) {
            mStateBeans[i + 1].setTo(mStateBeans[i]);
        }
        setCurrentActivity(activity, activityState, pageId);
    }

    /**
     * Writes slot 0 in place without shifting. The multi-page flag is computed from the activity
     * at this moment.
     */
    void setCurrentActivity(@Nullable Activity activity, int activityState, String pageId) {
        // 设置目标对象
        mStateBeans[Pos.CURRENT].setTo(activity, activityState, pageId, AnalyticsTools.isMultiPageActivity(activity));
    }

    void updateActivityState(@NonNull Activity sourceActivity, int activityState) {
        for (ActivityStateStackFrame bean : mStateBeans) {
            // Matching is by identity, so an activity present in several slots gets the state in
            // all of them. Frames whose activity was collected never match.
            if (bean.getActivity() == sourceActivity) {
                bean.mState = activityState;
            }
        }
    }

    /**
     * 用于记录应用整体进入前台时，回到上一帧
     */
    void goBackOneFrame() {
        // 数组元素依次前移
        for (int i = 0; i < mStateBeans.length - 1; i++) {
            // Copies run from the front, slot 1 into 0 then slot 2 into 1, so the old current
            // frame is lost.
            mStateBeans[i].setTo(mStateBeans[i + 1]);
        }
        // 数组最后一个元素置空
        mStateBeans[mStateBeans.length - 1].setTo(null);
    }
}
