package com.cydetec.sh.android.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String checks and formatting of the plug-in.
 */
public class StringUtils {

    /** True for null or a text of blanks only. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True when every text is empty (so false as soon as one has content); true also for no texts at all. */
    public static boolean isAllEmpty(String... strs) {
        if (strs == null) return true;
        for (String s : strs) {
            if (!isEmpty(s)) return false;
        }
        return true;
    }

    /** Gives the characters start..end of the text the size sizeDp (in dp). */
    public static void setTextSizeSpan(SpannableString text, int sizeDp, int start, int end) {
        if (text == null) return;
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start >= end) return;
        text.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Formats a time in milliseconds with the pattern, e.g. "yyyy-MM-dd". */
    public static String formatTime(long timeMillis, String pattern) {
        return formatDate(new Date(timeMillis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
