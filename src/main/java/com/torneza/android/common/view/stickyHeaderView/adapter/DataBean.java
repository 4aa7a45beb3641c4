package com.torneza.android.common.view.stickyHeaderView.adapter;

public class DataBean implements java.io.Serializable {
    public boolean shouldSticky() {
        return false;
    }
    public int getItemLayoutId(com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter p0) {
        return 0;
    }
}
