/*
 * Forwards a push as an explicit broadcast to a receiver class named by string in the app's
 * package. The incoming extras are copied over, tagged as a forwarded push, and the base class
 * posts a notification whose tap sends that broadcast. Types other than broadcast_forward,
 * urlScheme and patch also notify EventManager first.
 */
package com.module.push.action;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cydetec.sh.android.bean.ReceiveBean;
import com.module.event.EventManager;
import com.module.push.action.base.BasePushAction;

public class ForwardBroadcastAction extends BasePushAction {

    @Override
    public void handlePush(Intent intent, ReceiveBean bean, Context context, boolean appIsActive) {
        checkType(bean.type);
        Intent forwardIntent = new Intent();
        forwardIntent.setComponent(new ComponentName(context, "com.shhomelink.component.ShlianjiaForwardReceiver"));
        forwardIntent.putExtras(intent);
        forwardIntent.putExtra("is_forward_from_host",true);
        forwardIntent.putExtra("forward_type","push");
        dispatchIntent(forwardIntent, bean, TYPE_BROADCAST);
    }

    /**
     * bean.type must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void checkType(String type) {
        switch (type) {
            case "broadcast_forward":
            case "urlScheme":
            case "patch":
                break;
            default:
                EventManager.getInstance().onPushReceived();
                break;
        }
    }
}
