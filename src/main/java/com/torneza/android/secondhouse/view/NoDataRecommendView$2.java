/*
 * Opens the house detail screen when a recommended house row is tapped, then uploads a tap event.
 */
package com.torneza.android.secondhouse.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class NoDataRecommendView$2 implements View.OnClickListener {
    final NoDataRecommendView noDataRecommendView;
    final HouseListBean house;
    final int position;

    NoDataRecommendView$2(NoDataRecommendView noDataRecommendView, HouseListBean house, int position) {
        this.noDataRecommendView = noDataRecommendView;
        this.house = house;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The detail screen receives the house code under "id" on both paths.
        bundle.putString("id", this.house.house_code);
        // On API 21 and above, when the house already has basic_list and info_list, the house is
        // passed as pre_data and the cover image is shared into the new screen through a scene
        // transition. Otherwise openActivity is used without a transition.
        if(Build.VERSION.SDK_INT >= 21 && this.house.basic_list != null && this.house.info_list != null) {
            bundle.putBoolean("init_pre", true);
            bundle.putSerializable("pre_data", this.house);
            Intent intent = new Intent(this.noDataRecommendView.getContext(), SecondHandHouseDetailActivity.class);
            intent.putExtras(bundle);
            // The row's tag must be a BaseHouseSellingListAdapter.ItemHolder. Its coverImage is
            // paired with the transition name sharedView.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity)this.noDataRecommendView.getContext(), new Pair[]{Pair.create(((BaseHouseSellingListAdapter.ItemHolder)view.getTag()).coverImage, "sharedView")});
            this.noDataRecommendView.getContext().startActivity(intent, options.toBundle());
        } else {
            this.noDataRecommendView.openActivity(SecondHandHouseDetailActivity.class, bundle);
        }

        // The row index is zero-based, so the first house is logged as "1".
        DigUploadHelper.uploadHouseListEvent(this.noDataRecommendView.request, String.valueOf(this.position + 1));
    }
}
