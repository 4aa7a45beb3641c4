package com.cydetec.sh.android.utils;

/** The app's version as users see it. */
public class PackageUtils {

    public static String getVersionName() {
        return SystemUtils.getAppVersionName(UIUtils.getContext());
    }
}
