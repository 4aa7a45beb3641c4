/*
 * Tag label that only sets a fixed string resource, a fixed background drawable and a fixed opaque
 * text color through the TagBase hooks.
 */
package com.torneza.view;

import android.content.Context;

public class TagFullFiveYears extends TagBase {

    public TagFullFiveYears(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298059);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837661);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFFFF7800);
    }
}
