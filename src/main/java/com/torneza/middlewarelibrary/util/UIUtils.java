package com.torneza.middlewarelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

/**
 * Resource lookups through the application context.
 */
public class UIUtils {

    public static Context getContext() {
        return APPConfigHelper.getApplication();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static AssetManager getAssets() {
        return getContext().getAssets();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /** The string with its format arguments filled in. */
    public static String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /** Same as {@link #getString(int)}. */
    public static String b(int resId) {
        return getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getColorRes(int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /** In whole pixels: callers use it for sizes, margins and layout params. */
    public static int getDimension(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimens(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
