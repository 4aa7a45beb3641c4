package com.cydetec.sh.android.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar (and navigation bar): a plain view of the bar's
 * height laid over the top (bottom) of the window's decor. a(boolean)/b(boolean)/a(int) are the
 * short names some callers use for the status tint, the navigation tint and the colour.
 */
public class SystemBarTintManager {

    private final View statusBarView;
    private final View navBarView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = new View(activity);
        FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                barHeight(activity.getResources(), "status_bar_height"));
        sp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(sp);
        statusBarView.setVisibility(View.GONE);
        decor.addView(statusBarView);

        navBarView = new View(activity);
        FrameLayout.LayoutParams np = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                barHeight(activity.getResources(), "navigation_bar_height"));
        np.gravity = Gravity.BOTTOM;
        navBarView.setLayoutParams(np);
        navBarView.setVisibility(View.GONE);
        decor.addView(navBarView);
    }

    private static int barHeight(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** The colour of both tints. */
    public void setTintColor(int color) {
        statusBarView.setBackgroundColor(color);
        navBarView.setBackgroundColor(color);
    }
}
