package com.torneza.android.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabBackgroundView extends LinearLayout {
    public TabBackgroundView(Context context) {
        super(context);
    }
    public TabBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setSelectedTab(int selectedTab) {
    }
}
