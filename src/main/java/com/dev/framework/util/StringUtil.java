package com.dev.framework.util;

import java.math.BigDecimal;

/**
 * Number and unit texts.
 */
public class StringUtil {

    public static String getAreaUnit() {
        return "平米";
    }

    /**
     * The value rounded half-up to at most the given decimals, trailing zeros dropped: 89.50 gives
     * "89.5", 90.0 gives "90".
     */
    public static String formatDecimal(double value, int scale) {
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return decimal.stripTrailingZeros().toPlainString();
    }
}
