/*
 * Tag label with fixed text, background and color; its text resource is the same one TagRentalTags
 * shows for type 5.
 */
package com.torneza.view;

import android.content.Context;

public class TagSubway extends TagBase {
    public TagSubway(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298055);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837760);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF008DB6);
    }
}
