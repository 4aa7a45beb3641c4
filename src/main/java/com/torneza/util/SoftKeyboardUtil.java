package com.torneza.util;

import android.app.Activity;
import android.view.View;

/** Reports the soft keyboard showing and hiding in an activity. */
public final class SoftKeyboardUtil {

    /** Keyboard height change and whether the keyboard shows. */
    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyboardChanged(int heightDifference, boolean visible);
    }

    private SoftKeyboardUtil() {
    }

    public static void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(root, listener));
    }
}
