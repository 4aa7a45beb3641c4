/*
 * A fixed tag that shows the owner-comment string resource in one text colour over a faint
 * background of the same RGB value.
 */
package com.torneza.view;

import android.content.Context;

import com.torneza.android.R;

/** The "owner's comment" tag of a house row. */
public class TagYeZhuComment extends TagBase {

    public TagYeZhuComment(Context context) {
        super(context);
    }

    @Override
    public void configureText() {
        setText(R.string.tag_owner_comment);
    }

    @Override
    public void configureBackground() {
        setBackgroundColor(0x1AFA5741);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFFFA5741);
    }
}
