package com.torneza.android.homepage.view.adapter;

public class GridSpaceItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
    public GridSpaceItemDecoration(android.content.Context p0) {
        super(p0);
    }
    public GridSpaceItemDecoration(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
