/*
 * Recolors a drawable in place with one color; a null drawable is ignored.
 */
package com.cydetec.common.android.lib_webview.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

/**
 * Tints drawables.
 */
public final class TintUtil {

    private TintUtil() {
    }

    public static void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            // mutate() keeps other drawables of the same resource untinted; SRC_IN keeps only the
            // drawable's shape.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
