/*
 * An input filter that lets an edit through only if the resulting text is a decimal number within
 * given integer and fraction digit counts.
 */
package com.module.proprietor.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * EditText的输入过滤规则
 */
public class DecimalDigitsInputFilter implements InputFilter {

    /**
     * Used when a constructor argument is null, making that limit effectively 100.
     */
    private static final int DEFAULT_INTEGER_DIGITS = 100;
    private static final int DEFAULT_DECIMAL_DIGITS = 100;

    private Pattern pattern;

    private int integerDigits;
    private int decimalDigits;

    public DecimalDigitsInputFilter(Integer digitsInteger, Integer digitsDecimal) {
        this.integerDigits = digitsInteger != null ? digitsInteger : DEFAULT_INTEGER_DIGITS;
        this.decimalDigits = digitsDecimal != null ? digitsDecimal : DEFAULT_DECIMAL_DIGITS;
        // Whole-text pattern: an optional minus, up to integerDigits digits and an optional dot
        // with up to decimalDigits digits, or empty text, or a lone dot. With limits 6 and 2,
        // 123456.78 matches and 1234567 does not.
        pattern = Pattern.compile("-?[0-9]{0," + integerDigits + "}+((\\.[0-9]{0," + decimalDigits + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        // The text as it would read after the edit, with the new characters spliced over the
        // replaced range.
        String lastBuffer = dest.subSequence(0, dstart).toString() + sourceText + dest.subSequence(dend, dest.length()).toString();
        if (pattern.matcher(lastBuffer).matches()) {
            return null;
        }
        // Rejects the edit: for a deletion (empty source) the removed characters are returned so
        // they stay, otherwise nothing is inserted. Example: deleting the dot from 12345.67 would
        // give seven integer digits, so the deletion is undone.
        return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : "";
    }
}
