package com.cydetec.sh.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/** View tree helpers. */
public class ViewUtils {

    /** Takes the view out of its parent, so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Drops the listeners and pictures of a view tree that is no longer shown. */
    public static void unbindView(View view) {
        if (view == null) return;
        if (view.getBackground() != null) view.getBackground().setCallback(null);
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
        if (!(view instanceof AdapterView)) view.setOnClickListener(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) unbindView(group.getChildAt(i));
        }
    }
}
