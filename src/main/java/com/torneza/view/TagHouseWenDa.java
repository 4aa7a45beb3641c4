/*
 * Tag label with a constant text resource, background drawable and opaque text color, set through
 * the hooks TagBase calls during construction.
 */
package com.torneza.view;

import android.content.Context;

public class TagHouseWenDa extends TagBase {
    public TagHouseWenDa(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131297311);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837692);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF23C5A3);
    }
}
