/*
 * Builds a small label bubble: a RelativeLayout holding one centered TextView, sized in code to
 * wrap its width and stand 34dp tall. After construction a caller picks one of two looks, main or
 * assist. Each look sets the text, the text color and the background drawable together.
 */
package com.module.house.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.ResourceUtil;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class BuildingDistributionFlagView extends RelativeLayout {

    public BuildingDistributionFlagView(Context context) {
        this(context, null);
    }

    public BuildingDistributionFlagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuildingDistributionFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private TextView label;

    private void initView(Context context, AttributeSet attrs) {
        label = new TextView(context);
        label.setTextSize(15);
        label.setPadding(UIUtils.dp2px(7), 0, UIUtils.dp2px(7), 0);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // The 7dp bottom padding leaves only the upper 27dp of the 34dp height for centering the
        // text.
        setPadding(0, 0, 0, UIUtils.dp2px(7));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dp2px(34)));
    }

    public void showMainFlag(String showName) {
        label.setText(showName);
        label.setTextColor(ResourceUtil.getColor2(R.color.white, getContext()));
        // Each show method sets all three properties, so calling one after the other fully
        // replaces the earlier style.
        setBackgroundResource(R.drawable.bg_tip2);
    }

    public void showAssistFlag(String showName) {
        label.setText(showName);
        label.setTextColor(ResourceUtil.getColor2(R.color.font_color_394043, getContext()));
        setBackgroundResource(R.drawable.bg_tip1);
    }
}
