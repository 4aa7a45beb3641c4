/*
 * Tag label that leaves its text to the caller and takes its background drawable and text color
 * from resources, keeping TagBase's 5dp left margin.
 */
package com.torneza.view;

import android.content.Context;

public class TagSchoolListGray extends TagBase {

    public TagSchoolListGray(Context context) {
        super(context);
    }

    @Override
    public void configureText() {

    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837733);
    }

    @Override
    public void configureTextColor() {
        setTextColor(getResources().getColor(2131624210));
    }

}
