/*
 * One history slot: a weakly held activity, its class name, a numeric state, a page UI code and a
 * multi-page flag. setTo either copies another frame or fills the slot from arguments. toString
 * renders the state through a name table that is built once by reflection over ActivityState.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

class ActivityStateStackFrame {

    private static final boolean DEBUG = true;

    private final static SparseArray<String> sStateMap = new SparseArray<>();

    static {
        // Collects each public static final int field of ActivityState into a value-to-name table.
        // Other fields are skipped, and if two constants share a value, the one put last wins.
        final Field[] fields = ActivityState.class.getFields();
        for (Field field : fields) {
            final int modifiers = field.getModifiers();
            if ((modifiers & (Modifier.FINAL | Modifier.STATIC | Modifier.PUBLIC)) != (Modifier.FINAL | Modifier.STATIC | Modifier.PUBLIC)) {
                continue;
            }

            if (!int.class.equals(field.getType())) {
                continue;
            }

            try {
                sStateMap.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    static String getStateDesc(int state) {
        // Returns null for any state that has no matching constant.
        return sStateMap.get(state);
    }

    @Nullable
    private WeakReference<Activity> mActivityRef;
    @Nullable
    private String mActivityClass;

    /**
     * 默认状态值为 1
     */
    int mState = 1;

    String mUiCode;

    /**
     * 是否为 MultiPageActivity，其页面数据由 PageDataManager 存储
     */
    boolean mIsMultiPageActivity;

    void setTo(ActivityStateStackFrame from) {
        // A null source resets every field to the defaults that an unused frame starts with.
        if (from != null) {
            // The source's WeakReference object is shared, not re-created.
            mActivityRef = from.mActivityRef;
            mActivityClass = from.mActivityClass;
            mState = from.mState;
            mUiCode = from.mUiCode;
            mIsMultiPageActivity = from.mIsMultiPageActivity;
        } else {
            mActivityRef = null;
            mActivityClass = null;
            mState = 1;
            mUiCode = null;
            mIsMultiPageActivity = false;
        }
    }

    void setTo(Activity activity, int activityState, String pageId, boolean isMultiPageActivity) {
        setActivity(activity);
        mState = activityState;
        mUiCode = pageId;
        this.mIsMultiPageActivity = isMultiPageActivity;
    }

    private void setActivity(@Nullable Activity activity) {
        mActivityRef = activity != null ? new WeakReference<>(activity) : null;
        mActivityClass = AnalyticsTools.getClassName(activity);
    }

    @Nullable
    Activity getActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }

    @Nullable
    String getActivityClass() {
        return mActivityClass;
    }

    @Override
    public String toString() {
        return StringUtil.format("[%s:%b, %s, uiCode:%s, multiPage: %b",
                mActivityClass, getActivity() != null, getStateDesc(mState), mUiCode, mIsMultiPageActivity);
    }
}
