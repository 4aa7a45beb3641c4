/*
 * Tag label whose text, background and opaque text color are fixed values; it adds no behavior
 * beyond the three TagBase hooks.
 */
package com.torneza.view;

import android.content.Context;

public class TagDecrease extends TagBase {
    public TagDecrease(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298054);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837644);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF41C494);
    }
}
