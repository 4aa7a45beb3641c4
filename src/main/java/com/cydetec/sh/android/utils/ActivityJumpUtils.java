/*
 * Routes screen navigation by either starting a target Activity directly or, when no login result
 * is present, handing the request to LoginManager with a Bundle that records where to go.
 * jumpActivity and the logged-in branch of jumpOrLogin both go through jumpActivityWithCarrier.
 * That method wraps the extras in a BundleCarrier and either lets the carrier move on itself or
 * puts it into an Intent via startActivityWithCarrier. Login state comes from isLoggedIn alone.
 */
package com.cydetec.sh.android.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.login.bean.BundleCarrier;
import com.framework.component.util.LoginManager;

/**
 * 页面跳转 - 公用跳转方法
 */
public class ActivityJumpUtils {
    public static final String ACTIVITY_JUMP_TAG = "TAG_SCHEME_ACTIVITYJUMP";//记录跳转去向
    public static final String CLASS_NAME_TAG = "TAG_SCHEME_CLASSERNAME";//初始界面跳转去向

    /**
     * 打开一个Activity，未登录情况下先登陆
     */
    public static void jumpOrLogin(Context context, Class jumpTo, Bundle extras) {

        // When logged in, jumpTo is passed as the carrier's source class with moveToTargetActivity
        // true, so the carrier performs the move and no Intent is built here.
        if (isLoggedIn()) {
            jumpActivityWithCarrier(context, jumpTo, extras, null, null, true);
        } else {
            // extras must be non-null, because the target class name is written into it before the
            // login request is made.
            extras.putString(CLASS_NAME_TAG, jumpTo.getName()); //记录目标界面
            // The two login paths pass different codes: 300015 here with CLASS_NAME_TAG, and
            // 300014 in jumpWithAnalysis with ACTIVITY_JUMP_TAG.
            LoginManager.getInstance().loginWithExtras(context, 300015, extras);
        }
    }

    /**
     * 打开一个Activity，不指定Intent
     */
    public static void jumpActivity(Context context, Class jumpFrom, Bundle extras, Class jumpTo, boolean moveToTargetActivity) {
        jumpActivityWithCarrier(context, jumpFrom, extras, jumpTo, null, moveToTargetActivity);
    }


    /**
     * 用于打开一个Activity,并将carrier携带
     */
    public static void jumpActivityWithCarrier(Context context, Class jumpFrom, Bundle extras, Class jumpTo, Intent intent, boolean moveToTargetActivity) {
        BundleCarrier carrier = new BundleCarrier(jumpFrom.getName(), extras);
        if (jumpFrom != null) {
            if (moveToTargetActivity) {
                carrier.moveToTargetActivity(context);
            } else {
                // A caller-supplied Intent takes precedence over jumpTo; an Intent for jumpTo is
                // built only when intent is null.
                startActivityWithCarrier(context, carrier, intent == null ? new Intent(context, jumpTo) : intent);
            }
        }
    }

    /**
     * @param context    上下文
     * @param targetCode 记录登陆目的地
     * @param jumpTo     目标类
     * @param analyCode  统计保留值,无统计时传空
     */
    public static void jumpWithAnalysis(Context context, Class jumpTo, String analyCode, String targetCode) {
        if (!isLoggedIn()) {//未登录,跳转登陆
            // The analytics event fires only on the not-logged-in path and only for a non-empty
            // analyCode, so null or "" skips it.
            if (!TextUtils.isEmpty(analyCode))
                AnalysisTool.getInstance().onCityEvent(context, analyCode);
            Bundle mBundle = new Bundle();
            mBundle.putString(ACTIVITY_JUMP_TAG, targetCode);
            LoginManager.getInstance().loginWithExtras(context, 300014, mBundle);
        } else {//已登录，直接跳转
            // On the logged-in path targetCode is not used and no extras are attached to the
            // Intent.
            context.startActivity(new Intent(context, jumpTo));
        }
    }

    /**
     * 启动一个Activity，并使用carrier携带
     */
    public static void startActivityWithCarrier(Context context, BundleCarrier carrier, Intent intent) {
        intent.putExtra("BUNDLE_CARRIER", carrier);
        context.startActivity(intent);
    }

    public static boolean isLoggedIn() {
        // Being logged in means Utils.getLoginResultInfo() returns non-null; nothing else is
        // checked.
        return Utils.getLoginResultInfo() != null;
    }
}
