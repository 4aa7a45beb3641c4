/*
 * Opens a push's actionUrl as an ACTION_VIEW intent, and drops the push when HomePageConfig
 * reports push disabled or the URL is null. The target is HomeActivity when the plugin is
 * available, or when debug is on and the host is available. Otherwise it is SplashScreenActivity
 * with a task reset. An active app starts the intent at once and records the bean id as opened; an
 * inactive one gets a notification instead.
 */
package com.module.push.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.SplashScreenActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.module.push.action.base.BasePushAction;
import com.module.push.util.PushConfig;

public class UrlSchemeAction extends BasePushAction {

    @Override
    public void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive) {
        if (!HomePageConfig.getInstance().isPushEnabled() || bean.actionUrl == null) {
            return;
        }
        Intent urlSchemeIntent = new Intent();
        if (PluginCommon.isPluginAvailable()) {
            urlSchemeIntent.setClass(context, HomeActivity.class);
            urlSchemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            if (isHostAvailable(context) && AppApplication.debugEnabled) {
                urlSchemeIntent.setClass(context, HomeActivity.class);
                urlSchemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                urlSchemeIntent.setClass(context, SplashScreenActivity.class);
                urlSchemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        }
        urlSchemeIntent.setAction(Intent.ACTION_VIEW);
        urlSchemeIntent.setData(Uri.parse(bean.actionUrl));
        // In the notification path nothing is recorded here; instead the intent carries
        // open_push_flag and notification_id.
        if (appIsActive) {
            startTargetActivity(context, urlSchemeIntent);
            PushConfig.getInstance().recordOpenId(bean.id);
        } else {
            urlSchemeIntent.putExtra("open_push_flag", true);
            urlSchemeIntent.putExtra("notification_id", bean.id);
            dispatchIntent(urlSchemeIntent, bean, TYPE_ACTIVITY);
        }
    }
}
