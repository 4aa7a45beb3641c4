package com.torneza.android.community.view;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * a StyleSpan that always draws and measures text as fake bold
 */
@SuppressLint("ParcelCreator")
public class BoldStyleSpan extends StyleSpan {

	public BoldStyleSpan(int style) {
		super(style);
	}

	/**
	 * Fake bold is set in both draw and measure state, so measured widths match the bold glyphs
	 * that are drawn.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setFakeBoldText(true);
		super.updateDrawState(ds);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setFakeBoldText(true);
		super.updateMeasureState(paint);
	}
}
