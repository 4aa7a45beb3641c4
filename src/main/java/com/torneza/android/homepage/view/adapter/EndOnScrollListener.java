/*
 * Scroll listener that asks for the next page once a linear list has been scrolled to its end,
 * then waits until the item count grows before it may ask again.
 */
package com.torneza.android.homepage.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndOnScrollListener extends RecyclerView.OnScrollListener {
    private int pageNumber = 0;
    private int previousItemCount = 0;
    private boolean loading = true;
    private LinearLayoutManager mlayoutManager;

    public EndOnScrollListener(LinearLayoutManager layoutManager) {
        this.mlayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount;
        int visibleItemCount;

        int firstVisibleItem;
        visibleItemCount = recyclerView.getChildCount();
        itemCount = mlayoutManager.getItemCount();
        firstVisibleItem = mlayoutManager.findFirstVisibleItemPosition();

        // Loading ends only when the layout manager reports more items than last seen; if a page
        // adds nothing, no further request fires until reset.
        if (loading && itemCount > previousItemCount) {
            loading = false;
            previousItemCount = itemCount;
        }

        // Example: 20 items, 5 on screen and the first visible at 15 gives 20 - 5 <= 15, so a page
        // is requested; the first request after construction or reset passes 1.
        if (!loading && (itemCount - visibleItemCount) <= (firstVisibleItem)) {
            pageNumber++;
            onLoadMore(pageNumber);
            loading = true;
        }
    }

    public abstract void onLoadMore(int next);

    public void reset(){
        pageNumber = 0;
        previousItemCount = 0;
        loading = true;
    }

}
