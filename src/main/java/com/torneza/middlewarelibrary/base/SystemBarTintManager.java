/*
 * Decides once, in the constructor, whether the window already has FLAG_TRANSLUCENT_STATUS on API
 * 19 or later. Only then does it add a hidden view, as tall as the status bar, at the top of the
 * decor view. setStatusBarTintEnabled shows or hides that view. The colour setters act only while
 * tinting is enabled, so enabling must come first. Without the flag there is no view, and every
 * setter does nothing.
 */
package com.torneza.middlewarelibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a screen drawn under a translucent status bar (Android 4.4+): a view
 * of the bar's height at the top of the window takes the tint.
 */
public class SystemBarTintManager {

    /** Sizes of the system bars. */
    public static class SystemBarConfig {
        private final int mStatusBarHeight;

        SystemBarConfig(Context context) {
            Resources res = context.getResources();
            // The height is read from the framework's own status_bar_height dimen; if that is
            // missing, the height is 0 and the tint view takes no space.
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }
    }

    private final SystemBarConfig mConfig;
    private final boolean mStatusBarAvailable;
    private View mStatusBarTintView;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        // The flag must be set before construction, through the theme or addFlags; setting it
        // later never creates the tint view.
        mStatusBarAvailable = Build.VERSION.SDK_INT >= 19
                && (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        mConfig = new SystemBarConfig(activity);
        if (mStatusBarAvailable) {
            ViewGroup decor = (ViewGroup) win.getDecorView();
            mStatusBarTintView = new View(activity);
            // FrameLayout params with TOP gravity pin the view to the top edge of the decor, over
            // the area the translucent bar shows through.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
            params.gravity = Gravity.TOP;
            mStatusBarTintView.setLayoutParams(params);
            // The view starts hidden and appears only when setStatusBarTintEnabled(true) is
            // called.
            mStatusBarTintView.setVisibility(View.GONE);
            decor.addView(mStatusBarTintView);
        }
    }

    public SystemBarConfig getConfig() {
        return mConfig;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** The app never tints the navigation bar; kept for the callers that ask. */
    public void setNavigationBarTintEnabled(boolean enabled) {
    }

    public void setStatusBarTintColor(int color) {
        // A colour set while tinting is disabled is dropped, not kept for when tinting is enabled
        // later.
        if (mStatusBarTintView != null && mStatusBarTintEnabled) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }

    /** A colour resource; 0 clears the tint. */
    public void setStatusBarTintResource(int res) {
        if (mStatusBarTintView != null && mStatusBarTintEnabled) {
            mStatusBarTintView.setBackgroundResource(res);
        }
    }
}
