/*
 * Shows an alert dialog saying that a permission is off, with a cancel button and a button that
 * opens this app's details page in the system settings.
 */
package com.framework.component.module.homepage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells that a permission is off and offers the app's system settings to turn it on.
 */
public class PermissionDialog {

    private final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // The builder uses the stored context, so an Activity context is needed for the dialog
        // window to show.
        new AlertDialog.Builder(context)
                .setTitle("权限未开启")
                .setMessage("请在设置中开启所需权限后重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI picks this app's own settings page, using the package
                        // name from the stored context.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
