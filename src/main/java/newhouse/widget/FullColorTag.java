/*
 * Turns a tag info object into a small coloured label. applyTagStyle sets a rounded background,
 * the text colour, centred text at 11dp and the tag text, all from the tag's fields. applyLayout
 * then sets equal left and right padding in dp and attaches new LinearLayout.LayoutParams with
 * wrap width and either a dp height or wrap height. Each bind call replaces the view's layout
 * params, so margins must be set on the params after binding.
 */
package newhouse.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.util.TagUtil;

public class FullColorTag extends TextView {
	public FullColorTag(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullColorTag(Context context) {
		super(context);
	}

	/**
	 * leftPadding is in dp and is used for both sides; height is in dp, or -2 for wrap.
	 */
	public void bindTag(NewHouseTagInfo tag, int leftPadding, int height) {
		applyTagStyle(tag);
		applyLayout(leftPadding, height);
	}

	/**
	 * Styles the tag with the given height (dp, -2 for wrap) and text size (dp), with 4dp side
	 * padding; the caller sets margins on the LinearLayout params this leaves on the view.
	 */
	public void bindTagInfo(NewHouseTagInfo tag, int tagHeight, int textSize) {
		applyTagStyle(tag);
		applyLayout(4, tagHeight);
		// This must run after applyTagStyle, which always sets 11dp; a textSize of 0 or less keeps
		// 11dp.
		if (textSize > 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
	}

	private void applyTagStyle(NewHouseTagInfo tag) {
		GradientDrawable background = new GradientDrawable();
		// Any exception here, including one from a null tag, is swallowed: the colours and text
		// stay as they were, but gravity and text size below are still applied.
		try {
			// color is converted with toString, so any object type works; the second argument is
			// passed as the fallback.
			int textColor = TagUtil.parseColorWithFallback(tag.color == null ? null : tag.color.toString(), "819aad");
			int backgroundColor = TagUtil.parseColorWithFallback(tag.bg_color, "1e819aad");
			background.setColor(backgroundColor);
			background.setCornerRadius(DensityUtil.dpToPx(this.getContext(), 2f));

			setBackgroundDrawable(background);
			setTextColor(textColor);
			// A null or empty desc leaves the view's previous text in place, so a reused view
			// keeps its old label.
			if (!TextUtils.isEmpty(tag.desc)) {
				setText(tag.desc);
			}
		} catch (Exception e) {
		}

		setGravity(Gravity.CENTER);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
	}

	/**
	 * 布局
	 * 
	 * @param paddingH
	 *            左右内边距(dp)
	 * @param tagHeight
	 *            -2 表示根据文字区域调整
	 */
	private void applyLayout(int paddingH, int tagHeight) {
		LinearLayout.LayoutParams params = null;
		// -2 matches WRAP_CONTENT; any other value is converted as dp, for example 16 gives
		// dpToPx(16) px.
		if (tagHeight == -2) {
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					DensityUtil.dpToPx(this.getContext(), tagHeight));
		}

		this.setPadding(DensityUtil.dpToPx(this.getContext(), paddingH), 0,
				DensityUtil.dpToPx(this.getContext(), paddingH), 0);

		this.setLayoutParams(params);
	}

}
