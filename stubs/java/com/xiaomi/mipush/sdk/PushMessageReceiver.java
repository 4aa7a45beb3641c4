// Stand-in for the Xiaomi push SDK's receiver base: hands the RECEIVE_MESSAGE broadcasts of the push client to the
// callbacks (a register result to onReceiveRegisterResult, other command results to onCommandResult).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MiPushClient.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Object extra = intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND);
        if (extra instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) extra;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
