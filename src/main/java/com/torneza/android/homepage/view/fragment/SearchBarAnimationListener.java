/*
 * Animation listener that applies the top bar's final state only when the search-bar animation
 * ends; the show flag given at construction picks between the opaque search row and the
 * transparent city-and-search header.
 */
package com.torneza.android.homepage.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.torneza.middlewarelibrary.util.StatusBarUtil;

class SearchBarAnimationListener implements Animation.AnimationListener {
    final HomePageFragment fragment;
    final boolean show;
    SearchBarAnimationListener(HomePageFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }
    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // With show true the row turns white, the status bar goes light with isStatusBarDark set
        // true, the header pieces turn INVISIBLE but keep their space, and llSearchItem and the
        // bottom line appear.
        if (show) {
            fragment.llSearchItem.setBackgroundColor(Color.WHITE);
            StatusBarUtil.setLightStatusBar(fragment.activity);
            fragment.isStatusBarDark = true;
            fragment.mBgSearchTop.setVisibility(View.INVISIBLE);
            fragment.mHouseSearchTop.setVisibility(View.INVISIBLE);
            fragment.llSearchItem.setVisibility(View.VISIBLE);
            fragment.mCitySelectorItem.setVisibility(View.INVISIBLE);
            fragment.mHouseSearchBar.setVisibility(View.INVISIBLE);
            fragment.mBottomLine.setVisibility(View.VISIBLE);
        } else {
            // With show false the tint is cleared to transparent, rlSearchTop is hidden and the
            // city selector and search bar return, while llSearchItem, mBgSearchTop and
            // mBottomLine keep whatever visibility they had.
            StatusBarUtil.clearStatusBarTint(fragment.activity);
            fragment.llSearchItem.setBackgroundColor(Color.TRANSPARENT);
            fragment.activity.tintManager.setStatusBarTintColor(Color.TRANSPARENT);
            fragment.isStatusBarDark = false;
            fragment.rlSearchTop.setVisibility(View.INVISIBLE);
            fragment.mCitySelectorItem.setVisibility(View.VISIBLE);
            fragment.mHouseSearchBar.setVisibility(View.VISIBLE);
        }
    }
}
