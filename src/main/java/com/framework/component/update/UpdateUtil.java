/*
 * Starts the app's update service for a given version. It first checks through PackageManager that
 * the system download provider package is not disabled. If that check fails, it shows a toast
 * asking for a manual download instead.
 */
package com.framework.component.update;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.service.UpdateService;
import com.cydetec.sh.android.utils.UIUtils;

public class UpdateUtil {

    /**
     * 判断系统下载器是否可用
     *
     * @return 系统下载器是否可用
     */
    public static boolean isDownloadManagerEnabled() {
        boolean downloadManagerEnabled = false;
        try {
            PackageManager pm = UIUtils.getContext().getPackageManager();

            // Any state other than the three disabled ones, including the default state, counts as
            // enabled.
            if (pm.getApplicationEnabledSetting("com.android.providers.downloads") != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    pm.getApplicationEnabledSetting("com.android.providers.downloads") != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    pm.getApplicationEnabledSetting("com.android.providers.downloads") != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                downloadManagerEnabled = true;
            }

        } catch (Exception e) {
        }
        // If the provider package is not installed, getApplicationEnabledSetting throws, the
        // exception is swallowed and false is returned.
        return downloadManagerEnabled;
    }

    /**
     * 开启更新服务
     *
     * @param mVersionInfo 版本信息Bean
     */
    public static void startUpdate(VersionBean mVersionInfo) {
        // A null version bean does nothing at all, with no toast.
        if (mVersionInfo != null) {
            // 检验系统下载功能是否被意外禁用
            if (!isDownloadManagerEnabled()) {
                UIUtils.showToastOnUiThread("系统下载器可能被禁用，请手动下载");
            } else {
                // 启动升级服务
                Intent intent = new Intent(UIUtils.getContext(), UpdateService.class);
                intent.putExtra("versionbean", mVersionInfo);

                UIUtils.getContext().startService(intent);
            }
        }
    }
}
