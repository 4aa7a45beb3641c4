/*
 * Routes a house-relation push to the push message detail list. If that list is already on top, it
 * is only told to refresh through an EventBus InListEvent. Otherwise a detail intent is built,
 * either alone or behind HomeActivity. It is started right away when the app is active, or wrapped
 * in a notification when it is not. In both cases the push type is first stored as 1 in shared
 * preferences.
 */
package com.module.push.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ReceiveBean;
import com.cydetec.sh.android.event.InListEvent;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.module.event.EventManager;
import com.module.push.action.base.BasePushAction;

import org.greenrobot.eventbus.EventBus;

import push.activity.PushMsgDetailListActivity;

public class HouseRelationAction extends BasePushAction {


    @Override
    public void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive) {
        if (SystemUtils.isActivityOnTop(context, PushMsgDetailListActivity.class.getName())) {
            InListEvent inListEvent = new InListEvent();
            inListEvent.type = bean.type;
            EventBus.getDefault().post(inListEvent);
        } else {
            Intent detailIntent = new Intent(context, PushMsgDetailListActivity.class);
            detailIntent.putExtra("push_type", bean.type);
            detailIntent.putExtra("push_url", bean.actionUrl);
            detailIntent.putExtra("sys_msg_read_type", 1);

            Intent[] intentArray;

            // The detail starts by itself only when debug is on and the host is available. In
            // every other case HomeActivity goes first so the detail opens above home, which gives
            // an array of two intents.
            if (isHostAvailable(context) && AppApplication.debugEnabled) {
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentArray = new Intent[]{detailIntent};
            } else {
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentArray = new Intent[]{homeIntent, detailIntent};
            }

            SharedPreferenceUtils.putShareDateInt(bean.type, 1);

            // open directly, otherwise post a notification
            if (appIsActive) {
                // With debug off the array always holds two intents, because the single-intent
                // branch needs debug on, so index 1 exists. HomeActivity is started carrying the
                // detail's extras plus the transit marker.
                if (!AppApplication.debugEnabled) {
                    Intent target = intentArray[0];
                    target.putExtra("PLUGIN_INTENT_TRANSIT", true);
                    target.putExtras(intentArray[1]);
                    startTargetActivity(context, target);
                } else {
                    // With debug on this starts index 0. That is the detail when the host is
                    // available, and HomeActivity without the detail's extras otherwise.
                    startTargetActivity(context, intentArray[0]);
                }
            } else {
                // Only the first intent is placed in the notification. When home goes first, it
                // carries the detail extras plus the transit marker.
                if (intentArray.length > 1) {
                    intentArray[0].putExtra("PLUGIN_INTENT_TRANSIT", true);
                    intentArray[0].putExtras(intentArray[1]);
                }
                dispatchIntent(intentArray[0], bean, TYPE_ACTIVITY);
            }

            if (!PluginCommon.isPluginAvailable()) {
                EventManager.getInstance().onPushReceived();
            }
        }
    }
}
