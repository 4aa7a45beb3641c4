/*
 * Tag label whose hooks set a fixed string resource, background drawable and opaque text color;
 * all layout and drawing come from TagBase.
 */
package com.torneza.view;

import android.content.Context;

public class TagHouseReDian extends TagBase {
    public TagHouseReDian(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131297225);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837689);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFFFF7326);
    }
}
