/*
 * Tag label that fills the three TagBase hooks with a fixed string resource, drawable and opaque
 * color, and nothing more.
 */
package com.torneza.view;

import android.content.Context;

public class TagExclusive extends TagBase {
    public TagExclusive(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298056);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837657);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFFAF4A00);
    }
}
