// Stand-in for the Xiaomi push SDK's MiPushClient: there is no push service here, so registering never completes
// and no register result or message is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
