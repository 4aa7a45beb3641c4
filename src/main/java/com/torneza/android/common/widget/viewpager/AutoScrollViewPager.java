package com.torneza.android.common.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
    public AutoScrollViewPager(Context context) {
        super(context);
    }
    public AutoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setScrollEnabled(Boolean scrollEnabled) {
    }
    public void setInterval(long interval) {
    }
    public void startAutoScroll() {
    }
    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
    }
    public void setInterval(int interval) {
    }
}
