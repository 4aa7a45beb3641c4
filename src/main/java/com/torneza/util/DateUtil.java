package com.torneza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date formatting for list rows and cards. */
public final class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy.MM.dd";
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String RECORD_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String SOURCE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String SOURCE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TARGET_DATE_FORMAT = "yyyy.MM.dd";

    /** Times below this are taken as seconds, not milliseconds. */
    private static final long SECONDS_LIMIT = 100000000000L;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtil() {
    }

    /** time in milliseconds (or seconds, when below year 1973 in milliseconds) in the given pattern. */
    public static String formatDate(long time, String pattern) {
        long millis = time < SECONDS_LIMIT ? time * 1000L : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A numeric string is a timestamp as in formatDate(long, String); other text is returned as is. */
    public static String formatDate(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** Re-formats a date string from sourcePattern to targetPattern; unparseable text is returned as is. */
    public static String formatDate(String date, String sourcePattern, String targetPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(sourcePattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(targetPattern, Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** "5" or "05" becomes "5月"; "2017-05" becomes "2017.05". */
    public static String formatMonth(String month) {
        if (month == null) {
            return "";
        }
        String m = month.trim();
        if (m.matches("\\d{1,2}")) {
            return Integer.parseInt(m) + "月";
        }
        return m.replace('-', '.');
    }

    /** The day of the week of c, as 周一 ... 周日. */
    public static String getWeekDay(Calendar c) {
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
