/*
 * A rounded tag whose text comes from the constructor, either a string resource or a given string;
 * the overrides give it a 2dp-corner filled background and a fixed text colour, and add no text of
 * their own.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/** A grey house feature tag (a string resource or the server's text). */
public class NewTag extends TagBase {

    public NewTag(Context context, int textRes) {
        super(context);
        setText(textRes);
    }

    public NewTag(Context context, String text) {
        super(context);
        setText(text);
    }

    @Override
    public void configureText() {
    }

    @Override
    public void configureBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        bg.setColor(0xFFF2F4F5);
        setBackgroundDrawable(bg);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF849AAE);
    }
}
