/*
 * Tab listener that asks the presenter to show second-hand prices, restarts the price animations
 * and sets canOpenSecondHandMarket, the flag HomePageTabClickListener clears.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageSecondHandTabClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    HomePageSecondHandTabClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v){
        // The cast gives the null argument a static type, which fixes the showSecondHandPrice
        // overload that is called.
        fragment.presenter.showSecondHandPrice((HomePagePriceBean)null);
        fragment.startPriceAnimations();
        fragment.canOpenSecondHandMarket = true;
        DigUploadHelper.uploadClick("app_hangqing", "ershou");
    }
}
