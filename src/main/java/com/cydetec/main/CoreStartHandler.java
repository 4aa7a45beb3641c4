/*
 * Handles a message whose what is 0 by starting CoreService with PluginService.sApp as the
 * context; messages with any other what are ignored.
 */
package com.cydetec.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class CoreStartHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                PluginService.sApp.startService(new Intent(PluginService.sApp, CoreService.class));
            }
            break;
        }
    }
}
