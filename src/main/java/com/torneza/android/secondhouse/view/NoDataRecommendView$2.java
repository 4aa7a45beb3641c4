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

/**
 * Opens the detail page for one recommended house, which was shown at position.
 */
class NoDataRecommendView$2 implements View.OnClickListener {
    final NoDataRecommendView this$0;
    final HouseListBean val$house;
    final int val$position;

    NoDataRecommendView$2(NoDataRecommendView this$0, HouseListBean house, int position) {
        this.this$0 = this$0;
        this.val$house = house;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.val$house.house_code);
        // The shared-element transition needs API 21 or later. It also needs basic_list and
        // info_list, so the house can go along as pre_data for the detail page to draw early. The
        // clicked view's tag must be a BaseHouseSellingListAdapter.ItemHolder whose cover image is
        // the shared element.
        if(Build.VERSION.SDK_INT >= 21 && this.val$house.basic_list != null && this.val$house.info_list != null) {
            bundle.putBoolean("init_pre", true);
            bundle.putSerializable("pre_data", this.val$house);
            Intent intent = new Intent(this.this$0.getContext(), SecondHandHouseDetailActivity.class);
            intent.putExtras(bundle);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity)this.this$0.getContext(), new Pair[]{Pair.create(((BaseHouseSellingListAdapter.ItemHolder)view.getTag()).coverImage, "sharedView")});
            this.this$0.getContext().startActivity(intent, options.toBundle());
        } else {
            // Plain start that passes only the house id.
            this.this$0.openActivity(SecondHandHouseDetailActivity.class, bundle);
        }

        // Reported rank is one-based: the first house sends "1".
        DigUploadHelper.uploadHouseListEvent(this.this$0.request, String.valueOf(this.val$position + 1));
    }
}
