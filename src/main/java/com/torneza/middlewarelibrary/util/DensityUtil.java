/*
 * Converts between dp and pixels using the display density from UIUtils, reads dimension resources
 * from the application, and measures the screen of a given activity. The overloads taking a
 * Context ignore it.
 */
package com.torneza.middlewarelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

/**
 * 尺寸换算工具
 */
public class DensityUtil {
    public static int resourcePixelSize(int res) {
        return APPConfigHelper.getApplication().getResources().getDimensionPixelSize(res);
    }

    @Deprecated
    public static int dpToPx(Context context, float dp){
        return dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (UIUtils.getDisplayMetrics().density * dp + 0.5f);
    }

    @Deprecated
    public static int pxToDp(Context context, float px){
        return pxToDp(px);
    }


    public static int pxToDp(float px) {
        return (int) (px / UIUtils.getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a new metrics object from the activity's default display on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /** The value scaled by the screen density (dp to px without rounding). */
    public static float scaleByDensity(Context context, float value) {
        return UIUtils.getDisplayMetrics().density * value;
    }
}
