package com.torneza.android.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The home's buy/rent/owner tab bar: the selected tab (1, 2, 3 from the left) stands out white on the bar. */
public class TabBackgroundView extends LinearLayout {
    public TabBackgroundView(Context context) {
        super(context);
    }
    public TabBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setSelectedTab(int selectedTab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == selectedTab - 1 ? Color.WHITE : Color.TRANSPARENT);
        }
    }
}
