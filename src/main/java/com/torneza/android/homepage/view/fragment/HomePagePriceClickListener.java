/*
 * Click listener that delegates entirely to the fragment's openPriceTopic, with no presenter call
 * or statistics of its own.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

class HomePagePriceClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    HomePagePriceClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v){
        fragment.openPriceTopic();
    }
}
