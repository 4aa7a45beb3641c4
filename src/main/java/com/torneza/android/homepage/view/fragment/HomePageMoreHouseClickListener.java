/*
 * Opens MoreRecSecondHouseListActivity directly through IntentFactory instead of going through the
 * presenter, and logs the click with label "more" under the same tag
 * HomePageSecondHouseClickListener uses.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.common.physicalstore.activity.MoreRecSecondHouseListActivity;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageMoreHouseClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    HomePageMoreHouseClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v){
        new IntentFactory(fragment.getActivity()).goToOthers(MoreRecSecondHouseListActivity.class);
        DigUploadHelper.uploadClick("app_ershou_tuijian", "more");
    }
}
