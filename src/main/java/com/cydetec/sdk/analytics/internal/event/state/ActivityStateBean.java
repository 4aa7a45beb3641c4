/*
 * An unchanging snapshot of an app state code and of the UiCode and class name of the current and
 * previous Activity. ActivityStateManager.getActivityState() produces it for every event.
 * EventBasicBean copies the four strings into the page and referer fields.
 */
package com.cydetec.sdk.analytics.internal.event.state;

import android.support.annotation.Nullable;

import com.cydetec.common.utils.base.StringUtil;

/**
 * 当前与上一个页面的状态
 */

public class ActivityStateBean {
    /**
     * App 状态
     */
    public final int mAppState;
    /**
     * 当前Activity对应的UiCode
     */
    @Nullable
    public final String mCurrentUiCode;
    /**
     * 上一个Activity对应的UiCode
     */
    @Nullable
    public final String mPreviousUiCode;
    /**
     * 当前Activity 类名
     */
    @Nullable
    public final String mCurrentActivity;
    /**
     * 上一个Activity 类名
     */
    @Nullable
    public final String mPreviousActivity;

    /**
     * The arguments are stored as given and none is checked; any of the strings may be null.
     */
    public ActivityStateBean(int appState, @Nullable String currentUiCode,
                             @Nullable String previousUiCode, @Nullable String currentActivity,
                             @Nullable String previousActivity) {
        mAppState = appState;
        mCurrentUiCode = currentUiCode;
        mPreviousUiCode = previousUiCode;
        mCurrentActivity = currentActivity;
        mPreviousActivity = previousActivity;
    }

    @Override
    public String toString() {
        // Prints the current and previous pairs as [UiCode, class]; mAppState is not printed.
        return StringUtil.format("curr:[%s, %s], prev:[%s, %s]",
                mCurrentUiCode, mCurrentActivity,
                mPreviousUiCode, mPreviousActivity);
    }
}
