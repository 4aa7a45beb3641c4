package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

/**
 * Same flow as the icon listener but logged under "app_cydetec", keeping these icon clicks
 * separate in statistics.
 */
class HomePageCydetecIconClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageUIConfig.IconBtnBean bean;
    HomePageCydetecIconClickListener(HomePageFragment fragment, HomePageUIConfig.IconBtnBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(bean.getActionUrl(), fragment.activity);
        DigUploadHelper.uploadClick("app_cydetec", bean.getActionUrl());
    }
}
