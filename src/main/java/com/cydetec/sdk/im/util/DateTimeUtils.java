package com.cydetec.sdk.im.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of the IM SDK.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss.SSS" followed by the raw millis, for logs
     */
    public static String formatTimeForLog(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
        return format.format(new Date(timeMillis)) + "(" + timeMillis + ")";
    }
}
