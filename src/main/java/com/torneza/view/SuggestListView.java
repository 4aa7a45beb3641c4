/*
 * List view that measures to the height of all its rows instead of the height its parent offers.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SuggestListView extends ListView {
	public SuggestListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 stays clear of the two high bits MeasureSpec uses for the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
