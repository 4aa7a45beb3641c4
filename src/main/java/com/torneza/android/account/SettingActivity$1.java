/*
 * Decides from the update-check reply whether to offer a new version. It shows a dialog built from
 * the reply's android info only when the reply, its data and its android info are all present,
 * new_version and download_url are both non-empty, and new_version is newer than the installed
 * version. Every other case shows the same toast resource.
 */
package com.torneza.android.account;

import com.torneza.bean.AppAndroidUpdateInfo;
import com.torneza.bean.AppUpdateInfo;
import com.torneza.dialog.AppUpdateDialog;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class SettingActivity$1 extends LinkCallbackAdapter {
    final SettingActivity activity;

    SettingActivity$1(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result, Response response, Throwable throwable) {
        handleUpdateResult((BaseResultDataInfo) result, response, throwable);
    }

    public void handleUpdateResult(BaseResultDataInfo<AppUpdateInfo> resultDataInfo, Response<?> response, Throwable throwable) {
        // A null reply leaves this null, which leads straight to the toast.
        AppUpdateInfo appUpdateInfo = null;
        if(resultDataInfo != null) {
            appUpdateInfo = resultDataInfo.data;
        }

        if(appUpdateInfo == null) {
            ToastUtil.showToast(2131297511);
        } else {
            AppAndroidUpdateInfo android = appUpdateInfo.android;
            if(android == null) {
                ToastUtil.showToast(2131297511);
            } else {
                // Starts as true and is cleared by each failed check. The version comparison only
                // runs when both fields are present.
                boolean update = true;
                if(Tools.isEmpty(android.new_version)) {
                    update = false;
                }

                if(Tools.isEmpty(android.download_url)) {
                    update = false;
                }

                if(update) {
                    // Because this step is skipped when either field is empty, a reply that has a
                    // version but no download URL never shows the dialog.
                    int currentVersionCode = Tools.parseVersionCode(BaseParams.getInstance().getVersionName());
                    update = Tools.isNewerVersion(currentVersionCode, android.new_version);
                }

                if(update) {
                    // The dialog is given this activity as its context and the android part of the
                    // reply.
                    AppUpdateDialog dialog = new AppUpdateDialog(activity, android);
                    dialog.show();
                } else {
                    ToastUtil.showToast(2131297511);
                }
            }
        }

    }
}
