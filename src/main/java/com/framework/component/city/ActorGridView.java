/*
 * A GridView that measures at its full content height, so all of its rows show at once instead of
 * scrolling inside the grid.
 */
package com.framework.component.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ActorGridView extends GridView {

    public ActorGridView(Context context) {
        super(context);
    }
    public ActorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ActorGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 展开高度，显示全部行
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; AT_MOST lets the grid take as much of that as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
