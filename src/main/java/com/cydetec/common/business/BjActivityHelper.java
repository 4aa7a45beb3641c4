/*
 * Opens the app-update screen by class name through the application context. When update info is
 * present, it opens only if the stored show-update flag is set, and every launch clears that flag.
 */
package com.cydetec.common.business;

import android.content.Context;
import android.content.Intent;

import com.cydetec.sh.android.application.AppApplication;

public class BjActivityHelper {

    public static void startAppUpdateActivity(boolean hasUpdateInfo) {
        if (hasUpdateInfo) {
            boolean showUpdate = UserSharedPreferences.getInstance().getShowUpdateDialog();
            if (!showUpdate) return;
        }
        startActivity(hasUpdateInfo);
    }

    private static void startActivity(boolean hasUpdateInfo) {
        UserSharedPreferences.getInstance().setShowUpdateDialog(false);

        Intent intentAppUpdate = new Intent();
        Context context = AppApplication.getInstance().getApplicationContext();
        intentAppUpdate.setClassName(context.getPackageName(), "com.torneza.android.account.AppUpdateActivity");
        // NEW_TASK is required because the start goes through the application context rather than
        // an activity.
        intentAppUpdate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAppUpdate.putExtra("com.torneza.android.account.HAS_UPDATE_INFO_KEY", hasUpdateInfo);
        context.startActivity(intentAppUpdate);
    }
}
