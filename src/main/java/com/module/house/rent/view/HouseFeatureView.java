/*
 * Single feature block with a GreenRectItemTitle header over a text body, on a white background.
 * bindFeature sets both the header title and the body text.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class HouseFeatureView extends LinearLayout {

    private GreenRectItemTitle titleView;
    private TextView contentView;

    public HouseFeatureView(Context context) {
        super(context);
        initView(context);
    }

    public HouseFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseFeatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_house_feature, this);
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        // Keeps the other paddings and replaces only the bottom one with 14dp converted to pixels.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UIUtils.dp2px(14));
        titleView = (GreenRectItemTitle) findViewById(R.id.view_feature_title);
        contentView = (TextView) findViewById(R.id.text_feature_content);
    }

    public void bindFeature(String title, String content) {
        titleView.setTitle(title);
        contentView.setText(content);
    }
}
