/*
 * Click listener for the chart's top-right area that forwards each click passed by the debouncing
 * base class to the fragment's showPriceActivity method.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageFragment$$ViewBinder$9 extends DebouncingOnClickListener {
    final HomePageFragment$$ViewBinder binder;
    final HomePageFragment target;

    HomePageFragment$$ViewBinder$9(HomePageFragment$$ViewBinder binder, HomePageFragment homePageFragment) {
        this.binder = binder;
        this.target = homePageFragment;
    }

    @Override
    public void doClick(View view) {
        // The top-left chart area calls this same handler.
        this.target.showPriceActivity();
    }
}
