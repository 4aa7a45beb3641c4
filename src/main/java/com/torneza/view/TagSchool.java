/*
 * Tag label with a fixed text resource and background drawable; its text color is the same as
 * TagFullFiveAndUnqiue's.
 */
package com.torneza.view;

import android.content.Context;

public class TagSchool extends TagBase {
    public TagSchool(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298066);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837730);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF6F6117);
    }
}
