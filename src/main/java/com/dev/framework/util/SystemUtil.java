/*
 * Static helpers over the Android framework: the screen size read once from the system display
 * metrics when the class loads, dp-to-pixel conversion, build, package and manifest facts, network
 * and foreground state, keyboard hiding and the telephony device id. The methods keep no state of
 * their own beyond the three screen fields. Several lookups that can fail fall back to 0, -1,
 * false or an empty string instead of throwing.
 */
package com.dev.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Screen size, units and device facts.
 */
public class SystemUtil {

    /**
     * Filled only in the static block below, so they hold the display size seen at class load, and
     * nothing here updates them after that.
     */
    public static int screenWidth;
    public static int screenHeight;
    /** At most the screen width, for measuring views that wrap their content. */
    public static int widthMeasureSpec;

    static {
        // Resources.getSystem() needs no Context, which lets a static initializer read the
        // metrics; these are system-wide metrics, not those of one window.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 rather than 27.
        return (int) (dp * density + 0.5f);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details; if the package cannot be found the result
            // is 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_WIFI is 1), -1 when offline.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and the absence of an active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the entry whose process name equals the package name counts, so app processes
            // with a suffixed name are not matched; the first match decides the result.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // With no matching process, the app is reported as not in the foreground.
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        // The soft keyboard is hidden through the focused view's window token; with no focused
        // view nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier looks up the platform's dimension by name and returns 0 when it does not
        // exist, which gives a height of 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing manager gives an empty string, and so does any exception thrown during the
            // lookup.
            return tm == null ? "" : tm.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The "CHANNEL" meta-data of the application, empty when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // GET_META_DATA is what makes metaData get filled; a value of any type, such as a
            // number, is turned into its string form.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
