/*
 * Tag label with fixed text, background and color; it shares its background drawable with
 * TagBalconyTag and its text color with TagSchool.
 */
package com.torneza.view;

import android.content.Context;

public class TagFullFiveAndUnqiue extends TagBase {

    public TagFullFiveAndUnqiue(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298058);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837660);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF6F6117);
    }
}
