/*
 * Scroll listener for the home page that runs two checks on every scroll. It starts the price
 * chart animations when the chart comes into view, and it swaps between the expanded search bar
 * and a compact top bar when the offset crosses searchBarHeightOffset. Flags on the fragment make
 * each change fire once per transition.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.torneza.view.MyScrollView.OnScrollListener;

class HomePageFragment$1 implements OnScrollListener {
    final HomePageFragment fragment;

    HomePageFragment$1(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * isRefreshing stays set while the chart remains visible, so startPriceAnimations runs once
     * each time the chart enters view. When the chart leaves view the flag resets, so the next
     * entry animates again.
     */
    public void onChartVisibilityChecked(int scrollY) {
        if (this.fragment.isViewVisibleInScroll(this.fragment.mChart)) {
            if (!this.fragment.isRefreshing) {
                this.fragment.startPriceAnimations();
                this.fragment.isRefreshing = true;
            }
            return;
        }
        this.fragment.isRefreshing = false;
    }

    @Override
    public void onScroll(int offset) {
        onChartVisibilityChecked(offset);
        // Visibility 0 is View.VISIBLE. With a threshold of 200: scrolling to 250 while the flag
        // is true shows the top bar and clears the flag, so scrolling on to 300 changes nothing.
        // Going back to 150 takes the second branch, which restores the expanded bar.
        if (offset >= this.fragment.searchBarHeightOffset && this.fragment.rlSearchTop.getVisibility() != 0 && this.fragment.isPriceAnimationEnabled) {
            this.fragment.llSearchItem.setVisibility(View.INVISIBLE);
            this.fragment.mBgSearchTop.setVisibility(View.VISIBLE);
            this.fragment.mBgSearch.setVisibility(View.INVISIBLE);
            this.fragment.mHouseSearchTop.setVisibility(View.VISIBLE);
            this.fragment.mCitySelectorItem.setVisibility(View.INVISIBLE);
            this.fragment.mHouseSearchBar.setVisibility(View.INVISIBLE);
            this.fragment.rlSearchTop.setVisibility(View.VISIBLE);
            this.fragment.playSearchAnimation(true);
            this.fragment.isPriceAnimationEnabled = false;
        } else if (offset < this.fragment.searchBarHeightOffset && this.fragment.mCitySelectorItem.getVisibility() != 0 && !this.fragment.isPriceAnimationEnabled) {
            this.fragment.mBottomLine.setVisibility(View.GONE);
            this.fragment.llSearchItem.setVisibility(View.INVISIBLE);
            this.fragment.mHouseSearchTop.setVisibility(View.INVISIBLE);
            this.fragment.mBgSearchTop.setVisibility(View.INVISIBLE);
            this.fragment.mBgSearch.setVisibility(View.VISIBLE);
            this.fragment.mCitySelectorItem.setVisibility(View.VISIBLE);
            this.fragment.mHouseSearchBar.setVisibility(View.VISIBLE);
            // The status bar tint is set to 0, a fully transparent color, only when returning to
            // the expanded bar.
            this.fragment.activity.tintManager.setStatusBarTintColor(0);
            this.fragment.playSearchAnimation(false);
            this.fragment.isPriceAnimationEnabled = true;
        }
    }

    @Override
    public void onTouch(MotionEvent ev) {
    }
}
