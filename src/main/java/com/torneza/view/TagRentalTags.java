/*
 * Tag label whose text depends on a type code from 0 to 5, on a shared background and text color.
 */
package com.torneza.view;

import android.content.Context;

public class TagRentalTags extends TagBase {

    private int tagType;

    public TagRentalTags(Context context, int type) {
        super(context);
        this.tagType = type;
        // Needed because TagBase calls configureText before tagType is assigned, while it is still
        // 0; with a type outside 0 to 5 the default branch changes nothing, so the text set for
        // type 0 stays.
        configureText();
    }

    @Override
    public void configureText() {
        switch (tagType) {
            case 0:
                setText(2131298062);
                break;
            case 1:
                setText(2131298052);
                break;
            case 2:
                setText(2131298067);
                break;
            case 3:
                setText(2131298063);
                break;
            case 4:
                setText(2131298061);
                break;
            case 5:
                setText(2131298055);
                break;
            default:
                break;
        }
    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837726);
    }

    @Override
    public void configureTextColor() {
        setTextColor(0xFF555555);
    }
}
