/*
 * Formats numeric ranges. formatRange builds a compact parameter string from min and max text, and
 * formatRangeText builds a display label. DEFAULT_MIN and DEFAULT_MAX stand for the open ends of a
 * range.
 */
package me.sytebex.filterview.util;

import android.text.TextUtils;

public class StringUtils {

    public static final int DEFAULT_MIN = 0;
    public static final int DEFAULT_MAX = 100000000;

    /**
     * Empty min or max falls back to the defaults. A non-integer, or max below min, returns null.
     * For example, text "p", min "" and max "500" gives "p0to500", and min "9" with max "3" gives
     * null.
     */
    public static String formatRange(String text, String min, String max) {

        int minInt = DEFAULT_MIN;
        int maxInt = DEFAULT_MAX;
        if (!TextUtils.isEmpty(min)) {
            try {
                minInt = Integer.parseInt(min);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (!TextUtils.isEmpty(max)) {
            try {
                maxInt = Integer.parseInt(max);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (maxInt < minInt) {
            return null;
        }
        return text + minInt + "to" + maxInt;

    }

    public static String formatRangeText(String unit, String startPriceText, String endPriceText) {
        String result = null;


        // DEFAULT_MAX on either side counts as no bound, so "0" to "100000000" is handled as a
        // start of 0 with no end.
        if (TextUtils.equals(endPriceText, String.valueOf(DEFAULT_MAX))) {
            endPriceText = null;
        }
        if (TextUtils.equals(startPriceText, String.valueOf(DEFAULT_MAX))) {
            startPriceText = null;
        }

        // Returns null when both bounds are empty after that step.
        if (!TextUtils.isEmpty(startPriceText) || !TextUtils.isEmpty(endPriceText)) {

            // A missing or zero start with a nonzero end gives an upper-bound label. With unit
            // "k", start "0" and end "500", the result is "500k以下".
            if ((TextUtils.isEmpty(startPriceText) || TextUtils.equals(startPriceText, String.valueOf(DEFAULT_MIN)))
                    && !TextUtils.isEmpty(endPriceText) && !TextUtils.equals(endPriceText, String.valueOf(DEFAULT_MIN))) {
                result = endPriceText + unit + "以下";
            } else if (TextUtils.isEmpty(endPriceText) && !TextUtils.isEmpty(startPriceText)) {
                result = startPriceText + unit + "以上";
            } else if (!TextUtils.isEmpty(startPriceText) && !TextUtils.isEmpty(endPriceText)) {
                // Equal bounds are shown once, so "300" and "300" give "300k". Start "0" with end
                // "0" also reaches here and gives "0k".
                if (TextUtils.equals(startPriceText, endPriceText)) {
                    result = startPriceText + unit;
                } else {
                    result = startPriceText + "-" + endPriceText + unit;
                }
            }

        }


        return result;
    }
}
