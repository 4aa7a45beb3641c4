/*
 * Tab listener that asks the presenter for new-house prices, restarts the price animations and
 * clears canOpenSecondHandMarket; unlike the second-hand tab it logs nothing.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

class HomePageTabClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    HomePageTabClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v){
        fragment.presenter.showNewHousePrice();
        fragment.startPriceAnimations();
        fragment.canOpenSecondHandMarket = false;
    }
}
