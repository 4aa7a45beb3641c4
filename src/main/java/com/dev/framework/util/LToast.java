package com.dev.framework.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dev.framework.componet.FrameworkApplication;
import com.dev.framework.net.HttpConfig;

/**
 * Short toasts on the plug-in's context; one toast at a time, a new text replaces the old one.
 */
public class LToast {

    private static Toast toast;

    public static void show(String text) {
        Context context = FrameworkApplication.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showById(int resId) {
        Context context = FrameworkApplication.getContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    /**
     * Shown only while HTTP debugging is on.
     */
    public static void showIfDebug(String text) {
        if (HttpConfig.isDebugEnabled()) {
            show(text);
        }
    }
}
