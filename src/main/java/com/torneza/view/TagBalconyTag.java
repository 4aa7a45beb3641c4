/*
 * Tag label with literal text rather than a string resource; its background drawable is the same
 * one TagFullFiveAndUnqiue uses.
 */
package com.torneza.view;

import android.content.Context;

public class TagBalconyTag extends TagBase {

    public TagBalconyTag(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText("独立阳台");
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837660);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF75AE08);
    }
}
