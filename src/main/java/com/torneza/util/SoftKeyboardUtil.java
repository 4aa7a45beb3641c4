package com.torneza.util;

import android.app.Activity;
import android.view.View;

/** Reports the soft keyboard showing and hiding in an activity. */
public final class SoftKeyboardUtil {

    /** Keyboard height change and whether the keyboard shows; a screen overrides the name it uses. */
    public interface OnSoftKeyboardChangeListener {
        default void onSoftKeyboardChange(int heightDifference, boolean visible) {
            onSoftKeyboardChanged(heightDifference, visible);
        }

        default void onSoftKeyboardChanged(int heightDifference, boolean visible) {
            onSoftKeyBoardChange(heightDifference, visible);
        }

        default void onSoftKeyBoardChange(int heightDifference, boolean visible) {
            onKeyboardChanged(heightDifference, visible);
        }

        default void onKeyboardChanged(int heightDifference, boolean visible) {
        }
    }

    private SoftKeyboardUtil() {
    }

    public static void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(root, listener));
    }
}
