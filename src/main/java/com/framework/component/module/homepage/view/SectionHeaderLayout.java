/*
 * Header row for a grouped section: it inflates a layout holding a left title, a right title and a
 * divider line into itself, and its setters pass straight through to those three child views.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * 楼盘分组Header View
 *
 */
public class SectionHeaderLayout extends RelativeLayout {
    TextView textLeftTitle;
    TextView textRightTitle;
    View lineDivider;

    public SectionHeaderLayout(Context context) {
        super(context);
        initView(context);
    }

    public SectionHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_section_header, this);
        textLeftTitle = (TextView) findViewById(R.id.text_left_title);
        textRightTitle = (TextView) findViewById(R.id.text_right_title);
        lineDivider = findViewById(R.id.line_divider);
    }

    public void setLineDividerVisibility(int visibility) {
        lineDivider.setVisibility(visibility);
    }

    public void setLeftTitle(String title) {
        textLeftTitle.setText(title);
    }

    /**
     * TextView.setTextSize(float) treats size as scaled pixels.
     */
    public void setLeftTitleSize(float size) {
        textLeftTitle.setTextSize(size);
    }

    public void setRightTitle(String title) {
        textRightTitle.setText(title);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, like the divider setter.
     */
    public void setRighTextViewVisiable(int visiable) {
        textRightTitle.setVisibility(visiable);
    }

    /**
     * The listener goes on the right title only, not on the whole header.
     */
    public void setRightClickListener(OnClickListener clickListener) {
        textRightTitle.setOnClickListener(clickListener);
    }

}
