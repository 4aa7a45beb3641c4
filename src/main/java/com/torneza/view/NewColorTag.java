/*
 * Builds a filled tag from a ColorTag. desc becomes the text and the parsed colour the text
 * colour, over a 2dp-rounded fill of that colour at low alpha. parse is shared with BorderTag.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.torneza.bean.ColorTag;

/** A tag with the server's text on a light fill of the server's colour. */
public class NewColorTag extends TagBase {

    public NewColorTag(Context context, ColorTag tag) {
        super(context);
        int color = parse(tag.color);
        setText(tag.desc);
        setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        // Keeps the RGB and sets the alpha byte to 0x1A, giving a faint fill of the text colour:
        // 0xFF00AE66 becomes 0x1A00AE66.
        bg.setColor((color & 0x00FFFFFF) | 0x1A000000);
        setBackgroundDrawable(bg);
    }

    static int parse(String color) {
        try {
            // A missing '#' is added, so "00AE66" and "#00AE66" parse the same. Null input, or
            // text Color.parseColor rejects, falls back to the fixed default colour.
            return color == null ? 0xFF849AAE : Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0xFF849AAE;
        }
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
