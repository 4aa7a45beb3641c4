/*
 * Header row for a recommendation block. It inflates a layout with one text view, on a white
 * background, stacked vertically. setTitle sets its text; the rent detail controller uses it above
 * the similar-listings rows.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

public class RecommendHouseTitleView extends LinearLayout {

    private TextView titleView;

    public RecommendHouseTitleView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendHouseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendHouseTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_detail_recommend_title, this);
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.VERTICAL);
        titleView = (TextView) findViewById(R.id.view_title);
    }

    /**
     * Replaces the text on every call; nothing is shown until this is first called.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }
}
