/*
 * Static shortcuts to resources, strings, colours, drawables and display metrics. Each is resolved
 * through the context that APPConfigHelper.getApplication() returns. Every call fetches that
 * context again through getContext(), so the class holds no state of its own.
 */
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
        // The args fill the string's format placeholders with String.format rules, so a resource
        // "%1$d items" with args 3 gives "3 items".
        return getResources().getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**
     * ContextCompat picks the right framework call for the running platform, so callers need no
     * version check for colours or drawables.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * The metrics come from this activity's default display rather than the application resources,
     * into a fresh object the caller owns.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
