/*
 * Lays tag views out in one horizontal row, each with a 4dp right margin. After the normal layout
 * pass, it collapses any tag whose right edge would cross the inner right edge. addTagViews
 * replaces every tag each time it is called.
 */
package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * One row of house tags. Tags that do not fit the row's width are left out.
 */
public class HouseListTabLayout extends LinearLayout {
    private final int mGap;

    public HouseListTabLayout(Context context) {
        this(context, null);
    }

    public HouseListTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4dp is converted to pixels once. At density 2.0 this gives 8px.
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /** Replaces the tags with these views. */
    public void addTagViews(List<? extends View> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (View tag : tags) {
            // A view can have only one parent, so a tag still attached elsewhere is detached
            // first.
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The gap follows every tag, the last one included.
            lp.rightMargin = mGap;
            addView(tag, lp);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The limit is in this view's own coordinates: width minus right padding. For example, r -
        // l = 300 with 10px of padding gives 290.
        int right = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag that only partly fits is laid out with zero size, so it takes no room and
            // draws nothing.
            if (child.getRight() > right) {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
