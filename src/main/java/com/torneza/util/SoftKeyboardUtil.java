package com.torneza.util;

public class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {

        void onSoftKeyboardChange(int p0, boolean p1);
    }
}
