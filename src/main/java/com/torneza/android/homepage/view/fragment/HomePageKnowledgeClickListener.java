/*
 * Click listener for one knowledge content item: it forwards the item's action URL to the
 * presenter, then logs a plain click, not an item click, with that URL as label.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageKnowledgeClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageContent.ContentBean.ContentItem item;
    HomePageKnowledgeClickListener(HomePageFragment fragment, HomePageContent.ContentBean.ContentItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(item.getActionUrl(), fragment.activity);
        DigUploadHelper.uploadClick("app_zhishi", item.getActionUrl());
    }
}
