// Stand-in for the native library that hands the API client its app id and signing secret. The native code is
// not here and its values are not known, so both come from the app's settings: the manifest's application
// meta-data "app_id" and "app_secret", empty when unset.
package com.homelinkndk.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class JniClient {

    public static String GetAppId(Context context) {
        return metaData(context, "app_id");
    }

    public static String GetAppSecret(Context context) {
        return metaData(context, "app_secret");
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            String value = data == null ? null : data.getString(key);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
