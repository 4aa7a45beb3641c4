/*
 * Tag label with fixed text, background and color; its text resource is the same one TagRentalTags
 * shows for type 0.
 */
package com.torneza.view;

import android.content.Context;

public class TagNewup extends TagBase {

    public TagNewup(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298062);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837713);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF35AA7F);
    }

}
