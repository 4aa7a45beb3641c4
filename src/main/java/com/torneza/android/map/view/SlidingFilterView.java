package com.torneza.android.map.view;

public class SlidingFilterView extends com.torneza.android.map.view.BaseSlidingFilterView {
    public SlidingFilterView(android.content.Context p0) {
        super(p0);
    }
    public SlidingFilterView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setOnFilterFinishListener(com.torneza.android.map.MapShowBySubwayActivity p0) {
    }
    public void backupOptions() {
    }
    public void restoreOptions() {
    }
}
