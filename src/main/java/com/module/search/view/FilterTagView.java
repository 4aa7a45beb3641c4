/*
 * A plain TextView styled as a display-only filter tag: centered 14sp dark text, 8dp horizontal
 * and 6dp vertical padding, a fixed background drawable and wrap-content margin layout params. All
 * styling is applied in code from the constructor, so no XML attributes are needed.
 */
package com.module.search.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 筛选Tag，非点击筛选，就是展示用
 */
public class FilterTagView extends TextView{

    public FilterTagView(Context context) {
        this(context, null);
    }

    public FilterTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initStyle(context);
    }

    /**
     * 初始化style
     */
    private void initStyle(Context context) {
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(ContextCompat.getColor(context, R.color.font_color_333333));

        // dp2px converts to pixels for the current screen, so the padding scales with density.
        int padding = UIUtils.dp2px(8);
        int verticalPadding = UIUtils.dp2px(6);
        setPadding(padding, verticalPadding, padding, verticalPadding);

        setBackgroundResource(R.drawable.bg_f5f5f5_solid_corner_2);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MarginLayoutParams are set so a parent can read margins from the tag; both dimensions
        // wrap content.
        setLayoutParams(new ViewGroup.MarginLayoutParams(lp));
    }
}
