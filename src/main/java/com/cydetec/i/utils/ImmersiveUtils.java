package com.cydetec.i.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for screens drawn under a translucent status bar. A placeholder view tagged
 * "common_immersive_tag" takes the status bar's height there; the app's windows keep an opaque
 * status bar unless {@link #sImmersive} is set, and then the placeholder stays hidden.
 */
public final class ImmersiveUtils {

    /** True when the app draws its screens under a translucent status bar. */
    public static boolean sImmersive = false;

    private ImmersiveUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The status bar height when content is drawn under it, else 0. */
    public static int getStatusBarHeightIfNeeded() {
        return sImmersive ? getStatusBarHeight() : 0;
    }

    /** Shows the placeholder at the status bar's height in immersive mode, else hides it. */
    public static void showImmersiveView(View view) {
        if (view == null) {
            return;
        }
        if (sImmersive) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = getStatusBarHeight();
                view.setLayoutParams(lp);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
