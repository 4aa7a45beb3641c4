/*
 * Parses doubles and floats from text, trimming surrounding whitespace first, and returns zero for
 * null or malformed input instead of throwing. For example " 3.5 " gives 3.5 and "abc" gives 0, so
 * a result of 0 can't tell "0" from bad input.
 */
package com.cydetec.common.utils.base;

/**
 * 数字解析，格式不对时返回0而不抛异常
 */
public final class SafeParseUtil {

    private SafeParseUtil() {
    }

    public static double parseDouble(String value) {
        if (value == null) return 0d;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static float parseFloat(String value) {
        if (value == null) return 0f;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
