/*
 * Click listener bound to one content item: on click it passes the item's action URL to the
 * fragment's presenter, then logs an item click with a fixed tag, a fixed kind string and that
 * URL.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageArticleClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageContent.ContentBean.ContentItem item;
    HomePageArticleClickListener(HomePageFragment fragment, HomePageContent.ContentBean.ContentItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(item.getActionUrl(), fragment.activity);
        DigUploadHelper.uploadItemClick("app_toutiao", "wenzhang", item.getActionUrl());
    }
}
