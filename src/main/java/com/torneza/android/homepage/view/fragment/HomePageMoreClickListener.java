/*
 * Listener for a section's "more" link: the section bean's getMore() value serves as the action
 * URL, and the click is logged with the fixed label "more" rather than that URL.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageMoreClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HomePageContent.ContentBean bean;
    HomePageMoreClickListener(HomePageFragment fragment, HomePageContent.ContentBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
    public void onClick(View v){
        fragment.presenter.handleActionUrl(bean.getMore(), fragment.activity);
        DigUploadHelper.uploadClick("app_zhidemai", "more");
    }
}
