/*
 * Tag label that sets one string resource, one background drawable and one opaque text color
 * through the TagBase hooks, and nothing else.
 */
package com.torneza.view;

import android.content.Context;

public class TagUnique extends TagBase {

    public TagUnique(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298069);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837763);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF89B761);
    }
}
