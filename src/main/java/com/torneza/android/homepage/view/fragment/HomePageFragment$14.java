/*
 * RecyclerView scroll listener that shows or hides the view-more footer each time the list stops
 * scrolling. It uses the last fully visible item and the direction of the most recent scroll step.
 */
package com.torneza.android.homepage.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.View;

import com.torneza.android.R;

class HomePageFragment$14 extends OnScrollListener {
    /**
     * This flag holds whether the latest onScrolled step had a positive dx.
     */
    private boolean isScrollingDown = false;
    final HomePageFragment fragment;

    HomePageFragment$14(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires the list to use a LinearLayoutManager, or it throws a
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the footer is only updated once scrolling
        // stops.
        if (newState == 0) {
            int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            if (this.fragment.saleHouseContainerView != null) {
                // The footer is hidden when no item is fully visible, or when the final item is
                // fully visible after a positive-dx step. For example, with 5 items, lastItem 4
                // and a last dx of 12, the footer is hidden; with lastItem 2 it is shown.
                if (lastItem != -1 && (lastItem != totalItemCount - 1 || !this.isScrollingDown)) {
                    this.fragment.saleHouseContainerView.findViewById(R.id.ll_view_more_footer).setVisibility(View.VISIBLE);
                } else {
                    this.fragment.saleHouseContainerView.findViewById(R.id.ll_view_more_footer).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dx of zero or less clears the flag.
        if (dx > 0) {
            this.isScrollingDown = true;
        } else {
            this.isScrollingDown = false;
        }
    }
}
