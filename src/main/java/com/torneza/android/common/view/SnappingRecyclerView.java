package com.torneza.android.common.view;

public class SnappingRecyclerView extends android.support.v7.widget.RecyclerView {
    public SnappingRecyclerView(android.content.Context p0) {
        super(p0);
    }
    public SnappingRecyclerView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
