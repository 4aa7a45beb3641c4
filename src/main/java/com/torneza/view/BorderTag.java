/*
 * Builds an outlined tag from a ColorTag. desc becomes the text, and the colour parsed by
 * NewColorTag.parse is used for both the text and the stroke, around a transparent fill with 2dp
 * corners. The TagBase configure hooks are overridden as no-ops.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.torneza.bean.ColorTag;

/** A tag with the server's text inside a thin border of the server's colour. */
public class BorderTag extends TagBase {

    public BorderTag(Context context, ColorTag tag) {
        super(context);
        int color = NewColorTag.parse(tag.color);
        setText(tag.desc);
        setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        // The cast applies to density before the division: density 3.0 gives 3 / 2 = 1, and 1.5
        // gives 1 / 2 = 0, which is raised to 1.
        bg.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density / 2), color);
        bg.setColor(Color.TRANSPARENT);
        setBackgroundDrawable(bg);
    }

    @Override
    public void configureText() {
    }

    @Override
    public void configureBackground() {
    }

    @Override
    public void configureTextColor() {
    }
}
