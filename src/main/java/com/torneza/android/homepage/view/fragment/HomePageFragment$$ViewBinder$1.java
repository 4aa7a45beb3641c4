/*
 * Click listener for the city selector view that forwards each click passed by the debouncing base
 * class to the fragment's selectCity method.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final HomePageFragment$$ViewBinder binder;
    final HomePageFragment target;

    HomePageFragment$$ViewBinder$1(HomePageFragment$$ViewBinder binder, HomePageFragment homePageFragment) {
        this.binder = binder;
        this.target = homePageFragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, because the handler takes no arguments.
        this.target.selectCity();
    }
}
