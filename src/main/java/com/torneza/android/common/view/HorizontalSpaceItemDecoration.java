package com.torneza.android.common.view;

public class HorizontalSpaceItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
    public HorizontalSpaceItemDecoration(android.content.Context p0) {
        super(p0);
    }
    public HorizontalSpaceItemDecoration(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
