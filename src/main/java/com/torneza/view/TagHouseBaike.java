/*
 * Tag label configured entirely by the TagBase hooks: one string resource for text, one drawable
 * for background, one opaque color for text.
 */
package com.torneza.view;

import android.content.Context;

public class TagHouseBaike extends TagBase {
    public TagHouseBaike(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131297132);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837687);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF5BB7F1);
    }
}
