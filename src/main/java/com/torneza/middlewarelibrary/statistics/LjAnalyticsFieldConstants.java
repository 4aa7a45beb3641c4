package com.torneza.middlewarelibrary.statistics;

/**
 * Field names of analytics events.
 */
public class LjAnalyticsFieldConstants {

    /** Fields of home page events. */
    public static class HomepageValue {
        public static final String ordinal = "ordinal";
        public static final String main_tab = "main_tab";
    }
}
