// Stand-in for the AVOS cloud SDK's PushService: no push service here; channel subscriptions are kept on the
// current installation.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> activity) {
    }

    public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> activity) {
        AVInstallation.getCurrentInstallation().channels.add(channel);
    }

    public static synchronized void unsubscribe(Context context, String channel) {
        AVInstallation.getCurrentInstallation().channels.remove(channel);
    }
}
