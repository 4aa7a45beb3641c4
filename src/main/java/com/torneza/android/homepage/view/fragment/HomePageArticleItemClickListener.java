/*
 * Recycler item listener that hands the clicked action URL to the presenter, then logs an item
 * click with the same kind string as HomePageArticleClickListener but under its own tag.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageArticleItemClickListener implements OnRecyclerViewItemClickListener {
    final HomePageFragment fragment;
    HomePageArticleItemClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onItemClick(View v, String actionUrl){
        fragment.presenter.handleActionUrl(actionUrl, fragment.activity);
        DigUploadHelper.uploadItemClick("app_zhidemai", "wenzhang", actionUrl);

    }
}
