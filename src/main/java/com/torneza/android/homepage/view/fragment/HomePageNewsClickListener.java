/*
 * Click listener for one news item: it forwards the item's action URL to the presenter but logs
 * only a fixed label, so statistics don't tell news items apart; its tag matches
 * HomePageSecondHandTabClickListener.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageNewsClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageContent.ContentBean.ContentItem item;
    HomePageNewsClickListener(HomePageFragment fragment, HomePageContent.ContentBean.ContentItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(item.getActionUrl(), fragment.activity);
        DigUploadHelper.uploadClick("app_hangqing", "wenzhang");
    }
}
