package com.torneza.util;

public class DateUtil {
    public String DATE_FORMAT = "date_format";
    public String RECORD_TIME_FORMAT = "record_time_format";
    public String SOURCE_DATE_FORMAT = "source_date_format";
    public String TARGET_DATE_FORMAT = "target_date_format";

    public static String formatDate(long p0, String p1) {
        return null;
    }

    public static void formatDate(String p0, String p1, String p2) {
    }
}
