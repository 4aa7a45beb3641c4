/*
 * Click listener for the owner head tab that forwards each click passed by the debouncing base
 * class to the fragment's tabOwnerClicked method.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageFragment$$ViewBinder$6 extends DebouncingOnClickListener {
    final HomePageFragment$$ViewBinder binder;
    final HomePageFragment target;

    HomePageFragment$$ViewBinder$6(HomePageFragment$$ViewBinder binder, HomePageFragment homePageFragment) {
        this.binder = binder;
        this.target = homePageFragment;
    }

    @Override
    public void doClick(View view) {
        // This has its own handler, separate from the buy and rent tabs.
        this.target.tabOwnerClicked();
    }
}
