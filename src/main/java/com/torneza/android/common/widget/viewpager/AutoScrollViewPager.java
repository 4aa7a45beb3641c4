package com.torneza.android.common.widget.viewpager;

public class AutoScrollViewPager extends android.support.v4.view.ViewPager {
    public AutoScrollViewPager(android.content.Context p0) {
        super(p0);
    }
    public AutoScrollViewPager(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setScrollEnabled(java.lang.Boolean p0) {
    }
    public void setInterval(long p0) {
    }
    public void startAutoScroll() {
    }
    public void setAutoScrollEnabled(boolean p0) {
    }
    public void setInterval(int p0) {
    }
}
