/*
 * Filters typed amount text, checking the field's current text with the new characters appended at
 * its end. It refuses a leading point, a second point, values above maxValue or a point at exactly
 * maxValue, and more than two decimals. Accepted input passes through unchanged.
 */
package com.framework.component.module.house.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyFilter implements InputFilter {

    /**
     * 小数点后的位数
     */
    public static final int DECIMAL_DIGITS = 2;

    public int maxValue = Integer.MAX_VALUE;
    Pattern numberPattern = Pattern.compile("[0-9]*");
    private Context context;
    long lastToastTime;

    public MoneyFilter(int maxValue, Context context) {
        this.maxValue = maxValue;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = dest.toString();
        System.out.println(sourceText);
        // Deletions arrive as an empty source, and returning null keeps them.
        if ("".equals(source.toString())) {
            return null;
        }
        String dVal = sourceText;
        Matcher numberMatcher = numberPattern.matcher(source);
        // Once the field has a point, only digit runs pass, so a second point becomes empty.
        if (sourceText.contains(".")) {
            if (!numberMatcher.matches()) {
                return "";
            }
        } else {
            if (!numberMatcher.matches() && !source.equals(".")) {
                return null;
            } else {
                if ("".equals(sourceText) && source.equals("."))
                    return "";
            }
        }
        if (!source.toString().equals("")) {
            String dd = dVal + source.toString();
            // Example: "99" plus typed "9" gives 999, which is then compared with maxValue.
            double aa = Double.parseDouble(dd);

            if (System.currentTimeMillis() - lastToastTime > 3000) {
                lastToastTime = System.currentTimeMillis();
            }
            if (aa > maxValue) {
                return dest.subSequence(dstart, dend);
            }
            if (aa == maxValue && source.toString().equals(".")) {
                return dest.subSequence(dstart, dend);
            }
        }
        if (sourceText.contains(".")) {
            // Example: "12.34" with the cursor at the end gives 5 - 2 = 3, more than 2, so the
            // input is refused; "12.3" gives 2 and passes.
            int res = dend - sourceText.indexOf(".");
            if (res > DECIMAL_DIGITS) {
                return dest.subSequence(dstart, dend);
            }
        }
        // The typed text takes the place of the replaced range.
        return source.subSequence(start, end);
    }

}
