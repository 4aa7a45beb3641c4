/*
 * Colors the first occurrence of a keyword inside a text with a color resource, producing a
 * SpannableStringBuilder. There are two ways to use it. The instance route keeps context, text,
 * keyword and resource id, then applyHighlight builds the span and returns itself so
 * getSpannableText can be chained. The static highlightText does the same in one call. The
 * instance route returns null when text or keyword is empty or the keyword is absent, while
 * highlightText still returns an uncolored builder in those cases.
 */
package com.torneza.android.map.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本-内容颜色
 */
public class StringColorFomatUtil {
    private Context context;
    private String text;
    private String keyword;
    private int color;
    private SpannableStringBuilder spannableText;
    private int start = 0;
    private int end = 0;

    public StringColorFomatUtil(Context context, String text, String keyword, int color) {
        this.context = context;
        this.text = text;
        this.keyword = keyword;
        this.color = color;
    }

    public StringColorFomatUtil applyHighlight() {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        if (text.contains(keyword)) {
            // Only the first match is colored: for text "ab ab" and keyword "ab", start is 0 and
            // end is 2, so the second "ab" stays plain.
            start = text.indexOf(keyword);
            end = start + keyword.length();

            spannableText = new SpannableStringBuilder(text);

            // Overwrites the stored resource id with the resolved color int, so from here on the
            // field holds a color value, not an id.
            color = context.getResources().getColor(color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the keyword
            // uncolored.
            spannableText.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            return null;
        }
        return this;
    }

    public static SpannableStringBuilder highlightText(Context context, String text, String keyword, int color) {
        // A null text becomes an empty builder, so this method never returns null.
        SpannableStringBuilder spannableText = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannableText;
        }
        if (text.contains(keyword)) {
            int start = text.indexOf(keyword);
            int end = start + keyword.length();

            int mColor = context.getResources().getColor(color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mColor);
            spannableText.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableText;
    }

    /**
     * Stays null until an applyHighlight call has found the keyword.
     */
    public SpannableStringBuilder getSpannableText() {
        if (spannableText != null) {
            return spannableText;
        }
        return null;
    }
}
