/*
 * Reports true only when every given text is null or empty, and also when there are no arguments.
 */
package com.dev.framework.util;

import android.text.TextUtils;

/**
 * Text checks.
 */
public class TextUtil {

    public static boolean isAllEmpty(String... texts) {
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }
}
