/*
 * Click listener for a content block's more link. It opens the bean's more URL through the
 * presenter and records an app_toutiao event with that URL.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageContent.ContentBean;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageFragment$16 implements View.OnClickListener {
    final ContentBean bean;
    final HomePageFragment fragment;

    HomePageFragment$16(HomePageFragment fragment, ContentBean contentBean) {
        this.fragment = fragment;
        this.bean = contentBean;
    }

    @Override
    public void onClick(View v) {
        // The same URL is used for opening the link and for the statistics event.
        this.fragment.presenter.openLink(this.bean.getMore(), this.fragment.activity);
        DigUploadHelper.uploadCommonEvent("app_toutiao", "more", this.bean.getMore());
    }
}
