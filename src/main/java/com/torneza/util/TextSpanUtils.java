/*
 * Static helpers that style text for Android views: some write a styled SpannableString straight
 * into a TextView, and others return a SpannableStringBuilder or a plain String for the caller to
 * place. The methods share no state. The TextView setters do nothing when the view is null or the
 * text is empty.
 */
package com.torneza.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.torneza.middlewarelibrary.util.UIUtils;

public class TextSpanUtils {

	/**
	 * Sets fake bold on the view's Paint, so it applies to all text the view draws, including text
	 * set later, unlike the span-based setters below.
	 */
	public static void makeTextBold(TextView tv) {
		if (tv != null) {
			tv.getPaint().setFakeBoldText(true);
		}
	}

	public static void setBoldText(TextView tv, String text) {
		if (tv != null && !TextUtils.isEmpty(text)) {
			SpannableString msp = new SpannableString(text);

			// A span from 0 to text.length() covers the whole string.
			msp.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

			tv.setText(msp);
		}
	}

	public static void setBoldAndSizeSpan(TextView tv, String text, int start, int length, int absoluteSize) {
		if (tv != null && !TextUtils.isEmpty(text)) {
			SpannableString msp = new SpannableString(text);
			// Spans are added only when start + length fits in the text, e.g. "Price 500" with
			// start 6 and length 3 gives 9 <= 9 and styles "500"; otherwise the text is still set,
			// unstyled.
			if (start + length <= text.length()) {
				msp.setSpan(new StyleSpan(Typeface.BOLD), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				// The true flag makes absoluteSize a dp value rather than pixels.
				msp.setSpan(new AbsoluteSizeSpan(absoluteSize, true), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			tv.setText(msp);
		}
	}

	public static SpannableStringBuilder createLabeledText(String label, String content) {
		// A null label becomes "null: " through Java string concatenation.
		label += ": ";
		SpannableStringBuilder message = new SpannableStringBuilder(label);
		message.append(content);
		return message;
	}

	public static String quote(String str) {
		// A null argument comes back as null wrapped in quotes.
		return "\"" + str + "\"";
	}

	public static String joinWithDash(String hourly, String daily) {
		// Four cases: both empty gives null, only hourly gives hourly, "3" and "5" give "3-5",
		// only daily gives daily.
		if (TextUtils.isEmpty(hourly) && TextUtils.isEmpty(daily)) {
			return null;
		}

		if (!TextUtils.isEmpty(hourly)) {
			if (TextUtils.isEmpty(daily)) {
				return hourly;
			} else {
				return hourly + "-" + daily;
			}
		}

		return daily;
	}

	public static SpannableStringBuilder createColoredText(String content, int colorRes, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		// colorRes is a color resource ID resolved through UIUtils resources, not an ARGB value.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getResources().getColor(colorRes));
		// With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not coloured; start and end
		// must lie within content or setSpan throws.
		builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}
}
