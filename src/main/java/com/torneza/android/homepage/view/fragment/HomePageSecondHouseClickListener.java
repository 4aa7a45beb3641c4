/*
 * Listener bound to one recommended second-hand house row: it opens SecondHandHouseDetailActivity
 * with the house code under the "id" key, then logs the click with the row's position as label.
 */
package com.torneza.android.homepage.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageSecondHouseClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final HouseListBean bean;
    final int position;
    HomePageSecondHouseClickListener(HomePageFragment fragment, HouseListBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }
    public void onClick(View v){
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.house_code);
        fragment.activity.goToOthers(SecondHandHouseDetailActivity.class, bundle);
        // The position is fixed when the listener is built, so the third row (position 2) is
        // logged as "2".
        DigUploadHelper.uploadClick("app_ershou_tuijian", String.valueOf(position));

    }
}
