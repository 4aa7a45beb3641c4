package com.torneza.android.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Horizontal layout manager of a paging list: with {@link #setItemsPerPage(int)} each item is
 * sized to that share of the list's width, so a page shows exactly that many items.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {
    private int itemsPerPage;

    public SnappyLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return sized(super.generateDefaultLayoutParams());
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp) && (itemsPerPage <= 0 || lp.width == pageItemWidth());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return sized(super.generateLayoutParams(lp));
    }

    private RecyclerView.LayoutParams sized(RecyclerView.LayoutParams lp) {
        if (itemsPerPage > 0 && getWidth() > 0) {
            lp.width = pageItemWidth();
        }
        return lp;
    }

    private int pageItemWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / itemsPerPage;
    }
}
