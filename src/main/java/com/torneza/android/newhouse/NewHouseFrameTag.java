/*
 * Shows a framed tag label and draws its text itself, centred both ways in the view. The
 * constructor fixes the typeface, a 15dp text size, a frame background, a text colour resource and
 * LinearLayout params. onDraw does not call the TextView's own drawing. It re-reads the paint, the
 * current size and the font metrics on every draw, then places the single text line.
 */
package com.torneza.android.newhouse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

public class NewHouseFrameTag extends TextView {
	private Paint paint;
	private Paint.FontMetrics fontMetrics;
	private float textY;
	private float textX;
	private int viewHeight;
	private int viewWidth;

	public NewHouseFrameTag(Context context) {
		super(context);
		setTypeface(MyApplication.getInstance().typeface);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		applyBackground();
		applyTextColor();

		// Height is fixed at 26dp while width wraps the text; the 7dp margin is on the right only.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(context, 26));
		layoutParams.setMargins(0, 0, DensityUtil.dpToPx(context, 7), 0);
		setLayoutParams(layoutParams);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint = this.getPaint();
		paint.setColor(getCurrentTextColor());
		paint.setTextAlign(Paint.Align.CENTER);
		computeTextPosition();
		canvas.drawText(this.getText().toString(), textX, textY, paint);
	}

	private void computeTextPosition() {
		viewWidth = getWidth();
		viewHeight = getHeight();

		fontMetrics = paint.getFontMetrics();
		// Centres the text box vertically: baseline = h/2 - descent + (descent - ascent)/2. With h
		// = 78, ascent = -30 and descent = 8, this gives 39 - 8 + 19 = 50, so the glyphs span
		// 20..58 around the centre 39. viewHeight / 2 is integer division, so an odd height rounds
		// down.
		float baseline = viewHeight / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
		// Because onDraw sets centre alignment, x marks the middle of the text, so half the view
		// width centres it.
		textX = viewWidth / 2.0F;
		textY = baseline;
	}

	public void applyBackground() {
		this.setBackgroundResource(R.drawable.bg_tag_frame);
	}

	public void applyTextColor() {
		this.setTextColor(UIUtils.getColor(R.color.red_new));
	}
}
