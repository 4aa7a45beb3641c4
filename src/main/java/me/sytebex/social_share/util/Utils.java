/*
 * Reports whether a package is installed by asking PackageManager for its info with no flags and
 * treating NameNotFoundException as absent.
 */
package me.sytebex.social_share.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 工具类
 */

public class Utils {

    /**
     * 判断包名包下的应用是否已安装
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
