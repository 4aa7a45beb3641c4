/*
 * Icon button listener that passes the bean's action URL to the presenter, then logs a click under
 * the same statistics tag HomePageKnowledgeClickListener uses, with the URL as label.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageIconClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageUIConfig.IconBtnBean bean;
    HomePageIconClickListener(HomePageFragment fragment, HomePageUIConfig.IconBtnBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(bean.getActionUrl(), fragment.activity);
        DigUploadHelper.uploadClick("app_zhishi", bean.getActionUrl());


    }
}
