/*
 * Click listener for the home page search bar that forwards each click passed by the debouncing
 * base class to the fragment's searchHouse method.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageFragment$$ViewBinder$3 extends DebouncingOnClickListener {
    final HomePageFragment$$ViewBinder binder;
    final HomePageFragment target;

    HomePageFragment$$ViewBinder$3(HomePageFragment$$ViewBinder binder, HomePageFragment homePageFragment) {
        this.binder = binder;
        this.target = homePageFragment;
    }

    @Override
    public void doClick(View view) {
        // The search icon's listener calls this same handler.
        this.target.searchHouse();
    }
}
