package com.cydetec.common.utils.base;

import java.util.Locale;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @return true if the string is null or holds only whitespace
     */
    public static boolean isBlanks(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * @return the trimmed string, "" for null
     */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Formats with {@link Locale#ROOT} so that numbers do not change with the device's language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }
}
