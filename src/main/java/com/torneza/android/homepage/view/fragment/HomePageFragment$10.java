/*
 * Click listener for head tab grid items that opens the clicked item's link through the presenter
 * and records the click together with the source given at construction.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyGridLayout.OnItemClickListener;

class HomePageFragment$10 implements OnItemClickListener {
    final HomePageFragment fragment;
    final String source;

    HomePageFragment$10(HomePageFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The link is read from the item's tag, so every grid item must carry a String tag. The
        // position argument is not consulted.
        String url = (String) v.getTag();
        this.fragment.presenter.openLink(url, this.fragment.activity);
        DigUploadHelper.uploadHeadTabClick(this.source, url);
    }
}
