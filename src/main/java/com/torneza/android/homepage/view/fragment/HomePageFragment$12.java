/*
 * Click listener that opens the fragment's add-asset flow, then records a collect event with an
 * empty code.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageFragment$12 implements View.OnClickListener {
    final HomePageFragment fragment;

    HomePageFragment$12(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.goToAddAsset();
        DigUploadHelper.uploadCollectEvent("");
    }
}
