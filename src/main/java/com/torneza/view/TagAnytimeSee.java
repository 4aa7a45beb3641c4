/*
 * Tag label with a fixed string resource, background drawable and opaque text color; its text
 * resource is the same one TagRentalTags shows for type 1.
 */
package com.torneza.view;

import android.content.Context;

public class TagAnytimeSee extends TagBase {

    public TagAnytimeSee(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(2131298052);
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837612);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF0F6FAC);
    }
}
