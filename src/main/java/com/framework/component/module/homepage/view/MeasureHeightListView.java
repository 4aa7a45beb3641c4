/*
 * ListView that measures itself to the full height of all its items instead of being limited by
 * its parent, so every row shows when it sits inside another scrolling container.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可设置显示所有item的ListView
 * 
 * 
 */
public class MeasureHeightListView extends ListView {

    public MeasureHeightListView(Context context) {
        super(context);
    }

    public MeasureHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets ListView measure every item. The value is shifted
        // right by 2 because MeasureSpec keeps the mode in the top two bits, so the size must fit
        // in the remaining 30.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
