/*
 * Reads the app's channel from its own installed APK. It scans the archive entries for the first
 * name starting with "META-INF/shlj" and returns the text after the first underscore. It returns
 * "MarketNotSet" when no usable entry is found.
 */
package com.cydetec.sh.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道号管理类
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        String channel = "";
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry in the zip's enumeration order is used; any later
                // matches are ignored.
                if (entryName.startsWith("META-INF/shlj")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // An IOException is printed and swallowed, leaving channel as "", which leads to the
            // "MarketNotSet" fallback below.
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
        //去掉第一个下划线及其之前的前缀,剩余部分即渠道号
        String[] strings = channel.split("_");
        if (strings != null && strings.length >= 2) {
            // Example: for entry "META-INF/shlj_abc_1", strings[0] is "META-INF/shlj", so the
            // result is "abc_1" and any later underscores are kept. A name with no underscore
            // gives one piece and falls through to the fallback.
            channel = channel.substring(strings[0].length() + 1);
            return channel;
        }
        return "MarketNotSet";
    }

}
