package com.torneza.android.map.view;

public class SlidingFilterView extends com.torneza.android.map.view.BaseSlidingFilterView {
    public SlidingFilterView(android.content.Context p0) {
    }
    public void setOnFilterFinishListener(com.torneza.android.map.MapShowBySubwayActivity p0) {
    }
    public void backupOptions() {
    }
    public void restoreOptions() {
    }
}
