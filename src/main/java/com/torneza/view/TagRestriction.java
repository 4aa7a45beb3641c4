/*
 * Tag label whose three TagBase hooks set a fixed string resource, background drawable and opaque
 * text color, and nothing else.
 */
package com.torneza.view;

import android.content.Context;

public class TagRestriction extends TagBase {

    public TagRestriction(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298065);
    }

    @Override
    public void configureBackground() {
        this.setBackgroundResource(2130837727);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFFF86262);
    }
}
