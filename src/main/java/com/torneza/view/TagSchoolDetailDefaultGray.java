/*
 * Tag label with no text of its own, so the caller must set it; background and text color come
 * from resources.
 */
package com.torneza.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.torneza.middlewarelibrary.util.DensityUtil;

public class TagSchoolDetailDefaultGray extends TagBase {

    public TagSchoolDetailDefaultGray(Context context) {
        super(context);
        // Replaces the params TagBase set, moving the 5dp margin from the left side to the right.
        LinearLayout.LayoutParams tagParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagParam.setMargins(0, 0, DensityUtil.dpToPx(context, 5.0F), 0);
        this.setLayoutParams(tagParam);
    }

    @Override
    public void configureText() {

    }

    @Override
    public void configureBackground() {
        setBackgroundResource(2130837732);
    }

    @Override
    public void configureTextColor() {
        setTextColor(getResources().getColor(2131624280));
    }

}
