package com.torneza.android.homepage.view;

public class TabBackgroundView extends android.widget.LinearLayout {
    public TabBackgroundView(android.content.Context p0) {
        super(p0);
    }
    public TabBackgroundView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setSelectedTab(int p0) {
    }
}
