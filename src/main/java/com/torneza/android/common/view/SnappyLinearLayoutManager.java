package com.torneza.android.common.view;

public class SnappyLinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    public SnappyLinearLayoutManager(android.content.Context p0) {
    }
    public void setItemsPerPage(int p0) {
    }
}
