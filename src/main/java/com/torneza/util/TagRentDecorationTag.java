/*
 * A TagBase subclass whose hooks set the bg_decoration_for_color_vision3 background and
 * vision_3_color text, leaving configureText empty.
 */
package com.torneza.util;

import android.content.Context;

import com.torneza.android.R;
import com.torneza.view.TagBase;

public class TagRentDecorationTag extends TagBase{
	private String text;
	public TagRentDecorationTag(Context context , String text) {
		super(context);
		this.text = text;
		this.setText(this.text);
	}
	/**
	 * Sets no text, so the text field stays null.
	 */
	public TagRentDecorationTag(Context context) {
		super(context);
	}
	@Override
	public void configureText() {
	}

	@Override
	public void configureBackground() {
		this.setBackgroundResource(R.drawable.bg_decoration_for_color_vision3);
	}

	@Override
	public void configureTextColor() {
		this.setTextColor(getResources().getColor(R.color.vision_3_color));
	}

}
