/*
 * Compound title row that inflates a layout containing a title text, an arrow and a divider, and
 * stacks them vertically. When the view comes from XML, its attributes set the title and the two
 * visibilities: the arrow is shown and the divider hidden unless the attributes say otherwise.
 * setTitle replaces the text at runtime.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

public class GreenRectItemTitle extends LinearLayout {

    private TextView titleView;
    private View arrowView;
    private View dividerView;

    public GreenRectItemTitle(Context context) {
        super(context);
        initView(context);
    }

    public GreenRectItemTitle(Context context, AttributeSet attrs) {
        // initView must run before applyAttributes, because applyAttributes writes into the views
        // that initView looks up.
        super(context, attrs);
        initView(context);
        applyAttributes(attrs);
    }

    public GreenRectItemTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Without attributes the layout's own defaults are kept.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GreenRectItemTitle);
            // Values are read by index in the styleable array: 0 is the title, 1 the divider and 2
            // the arrow. If that array changes order, these indices have to change with it.
            String title = a.getString(0);
            boolean showArrow = a.getBoolean(2, true);
            boolean showDivider = a.getBoolean(1, false);
            a.recycle();
            if(title != null){
                titleView.setText(title);
            } else if(isInEditMode()) {
                titleView.setText("请设置标题");
            }
            arrowView.setVisibility(showArrow ? VISIBLE : GONE);
            dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_green_rect_item_title, this);
        titleView = (TextView) findViewById(R.id.text_title);
        arrowView = findViewById(R.id.image_arrow);
        dividerView = findViewById(R.id.divider);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
