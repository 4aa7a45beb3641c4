/*
 * Each call appends one more full-width light grey View to the container, 10dp tall after
 * conversion to pixels.
 */
package com.torneza.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the grey band that separates the cards of a detail page.
 */
public class DividerHelper {
    private static final int DIVIDER_HEIGHT_DP = 10;
    private static final int DIVIDER_COLOR = Color.rgb(0xF4, 0xF4, 0xF4);

    public static void addDivider(Context context, ViewGroup container) {
        View divider = new View(context);
        divider.setBackgroundColor(DIVIDER_COLOR);
        // Density pixels are rounded to the nearest pixel, e.g. density 1.5 gives 15.5, which
        // truncates to 15, and density 2.75 gives 28.
        int height = (int) (DIVIDER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // The divider is added as the container's last child.
        container.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
