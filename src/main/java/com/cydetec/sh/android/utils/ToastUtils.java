package com.cydetec.sh.android.utils;

import com.dev.framework.util.LToast;

/**
 * @deprecated 使用{@link LToast}
 */
@Deprecated
public class ToastUtils {
    /**
     * 展示toast
     *
     * @param text
     */
    public static void showToast(String text) {
        LToast.show(text);
    }
}
