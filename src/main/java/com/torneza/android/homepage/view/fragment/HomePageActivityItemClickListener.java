/*
 * Recycler item listener that sends the clicked item's action URL to the fragment's presenter for
 * handling, then reports the click under a fixed statistics tag with that URL as label.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageActivityItemClickListener implements OnRecyclerViewItemClickListener {
    final HomePageFragment fragment;
    HomePageActivityItemClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onItemClick(View v, String actionUrl){
        fragment.presenter.handleActionUrl(actionUrl, fragment.activity);
        DigUploadHelper.uploadClick("app_huodong", actionUrl);
    }
}
