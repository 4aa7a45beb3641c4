/*
 * Finds the distribution channel of the installed package in three steps. It checks a static
 * in-memory value first, then a copy saved in default shared preferences that is trusted only for
 * the same version code. Last, it scans the package file for a marker entry whose name carries the
 * channel. A channel read from the package is saved with the current version code, so later
 * launches skip the scan.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道解析工具类
 */
public class ChannelUtil {

    /**
     * Empty until a channel is found. An empty result leaves it empty, so the next call searches
     * again, and the default channel is never stored here.
     */
    private static String cachedChannel;

    /**
     * 渠道key
     */
    private static final String channelKey = "lianjiachannel";

    /**
     * 版本对应的渠道key
     */
    private static final String channelVersionKey = "lianjiachannel_version";

    /**
     * 获取渠道
     * 先尝试从APK获取渠道信息，如果获取不到，则返回默认渠道
     *
     * @param context context
     * @return 渠道名称
     */
    public static String getChannel(Context context) {
        return resolveChannel(context, "examplechannel");
    }

    /**
     * 获取渠道名
     *
     * @param context        context
     * @param defaultChannel 当未找到channel信息，默认的渠道名字
     * @return 渠道名字
     */
    public static String resolveChannel(Context context, String defaultChannel) {

        //内存缓存渠道信息,首先检查是否已经保存渠道信息
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        //首先从sharepreference中读取,channel为空或者versionCode为-1(获取不到versionCode)时,从apk包中读取
        cachedChannel = loadSavedChannel(context);
        if (!TextUtils.isEmpty(cachedChannel))
            return cachedChannel;

        // 从包中获取渠道号
        cachedChannel = readChannelFromApk(context, channelKey);
        if (!TextUtils.isEmpty(cachedChannel)) {
            // 保存至内存和预置
            saveChannel(context, cachedChannel);
            return cachedChannel;
        } else {
            // The default goes back to the caller only. Nothing is saved, so each call rescans the
            // package until a marker is found.
            return defaultChannel;
        }
    }

    /**
     * 从apk包中获取渠道号
     *
     * @param context   context
     * @param shortName 渠道key
     * @return 渠道号
     */
    private static String readChannelFromApk(Context context, String shortName) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // Matches by prefix, so the first entry, in the zip's own order, whose name starts with
        // META-INF/ plus the key wins.
        String key = "META-INF/" + shortName;

        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //  ret 形如 META-INF/<key>_online , 截取后面部分即可.
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            String resultChannel = ret.substring(split[0].length() + 1);

            return resultChannel;
        } else {
            return ""; // 制定默认值
        }
    }

    /**
     * 持久化存储渠道号
     *
     * @param context context
     * @param channel channel
     */
    private static void saveChannel(Context context, String channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(channelKey, channel);

        // The version code stored beside the channel lets loadSavedChannel discard it after an
        // upgrade. commit writes synchronously.
        editor.putInt(channelVersionKey, getVersionCode(context));
        editor.commit();
    }

    /**
     * @param context context
     * @return 读取的渠道号
     */
    private static String loadSavedChannel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String savedChannel = prefs.getString(channelKey, "");

        // Returns "", forcing a package scan, when the version code is unknown, when no version
        // was saved, or when the saved version differs from the current one.
        int currentVersion = getVersionCode(context);
        if (currentVersion == -1) {
            return "";
        }
        int savedVersion = prefs.getInt(channelVersionKey, -1);
        if (savedVersion == -1) {
            return "";
        }
        if (currentVersion != savedVersion) {

            //当版本更新,此包渠道为greytest,缓存也更新.
            if (readChannelFromApk(context, channelKey).equals("Android_grey_test")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(channelVersionKey, currentVersion);
                editor.apply();
            } else {
                return "";
            }
        }
        return savedChannel;
    }


    /**
     * 当前应用的版本号
     *
     * @param context context
     * @return 版本号 ,-1表示获取设置错误
     */
    private static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
