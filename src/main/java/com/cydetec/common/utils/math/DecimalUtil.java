/*
 * Rounding and number-to-text helpers built on BigDecimal, DecimalFormat and NumberFormat. The
 * class keeps one shared grouping format and refuses instantiation.
 */
package com.cydetec.common.utils.math;

import com.cydetec.common.utils.base.SafeParseUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DecimalUtil {
    public static final DecimalFormat df = new DecimalFormat("#,###");
    private DecimalUtil() {
        throw new IllegalStateException("Do not need instantiate!");
    }

    /**
     * The pattern groups digits and keeps no fraction, so a parsed 1234567.6 becomes "1,234,568"
     * where the default locale separates groups with commas.
     */
    public static String getDFValue(final String value) {
        return df.format(SafeParseUtil.parseFloat(value));
    }


    public static double round(double value, int scale) {
        // BigDecimal takes the double's exact binary value, and HALF_UP then rounds it at the
        // given scale; a negative scale rounds to tens, hundreds and so on.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static float round(float value, int scale) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String getValid(double d) {
        // Whole numbers lose their ".0": 3.0 gives "3", while 3.5 keeps "3.5".
        return (d - (int) d) == 0 ? (String.valueOf((int) d)) : String.valueOf(d);
    }

    public static String getValid(float f) {
        return (f - (int) f) == 0 ? (String.valueOf((int) f)) : String.valueOf(f);
    }

    public static double stringToDouble(String str) {
        BigDecimal db = null;
        try {
            // Null or unparseable text throws here, is printed, and the method returns 0.
            db = new BigDecimal(str);
            return db.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 数值转换为百分数字符串
     *
     * @param d double number
     * @param scale 小数位范围
     */
    public static String decimalToPercent(double d, int scale) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        // 控制整数最多几位
        nf.setMaximumIntegerDigits(3);
        // 控制小数点后有几位
        nf.setMaximumFractionDigits(scale);
        return nf.format(d);

    }

    // 小数去float化
    public static String doubleToIntString(double d) {
        // Math.round breaks ties toward positive infinity: 2.5 gives "3" and -2.5 gives "-2".
        long _d = Math.round(d);

        return String.valueOf(_d);
    }

    /**
     * 整数值返回整数字符串；一位小数即可精确表示时返回一位小数；否则返回原值
     */
    public static String doubleToSmartInt(Double d) {
        String result;

        // Trace: 3.0 returns "3". 2.5 rounds to 3 and misses; cutting it to one decimal gives 2.5,
        // which matches, so the result is "2.5". 2.25 cuts to 2.2, misses again, and returns
        // "2.25". A null argument fails on unboxing.
        int i = (int) Math.round(d);
        if ((i - d) == 0) {
            result = String.valueOf(i);
        } else {
            double temp = roundDown(d, 1);
            if ((temp - d) == 0) {
                result = String.valueOf(temp);
            } else {
                result = String.valueOf(d);
            }
        }
        return result;
    }

    /**
     * 向下舍入小数位
     */
    private static double roundDown(double value, int scale) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
    }
}
