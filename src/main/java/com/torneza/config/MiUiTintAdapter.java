package com.torneza.config;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI's status bar text colour. apply(activity, 1) asks for dark status bar text through MIUI's
 * window extra flags; other systems have no such flags and are left alone.
 */
public final class MiUiTintAdapter {

    private MiUiTintAdapter() {
    }

    /** mode 1: dark text; 0: light text. Returns whether the system took it. */
    public static boolean apply(Activity activity, int mode) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkFlag = field.getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, mode == 1 ? darkFlag : 0, darkFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
