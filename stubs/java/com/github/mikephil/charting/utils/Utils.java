// Stand-in for MPAndroidChart's Utils (small working chart replacement): dp conversion and number formatting.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Rounds to {@code digitCount} decimals, with thousands separators when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(number).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String pattern = (separateThousands ? "%,." : "%.") + Math.max(0, digitCount) + "f";
        return String.format(pattern, value);
    }
}
