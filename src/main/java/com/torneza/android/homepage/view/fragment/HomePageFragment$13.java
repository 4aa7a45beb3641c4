/*
 * Item click handler for the sale house list. It turns the string position into an index, opens
 * the screen that matches the house's type, and records a collect event with the code it used.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.android.homepage.model.SaleHouseList.SaleHouse;
import com.torneza.android.homepage.view.adapter.SaleHouseRvAdapter;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class HomePageFragment$13 implements OnRecyclerViewItemClickListener {
    final HomePageFragment fragment;
    final SaleHouseRvAdapter adapter;

    HomePageFragment$13(HomePageFragment fragment, SaleHouseRvAdapter saleHouseRvAdapter) {
        this.fragment = fragment;
        this.adapter = saleHouseRvAdapter;
    }

    @Override
    public void onItemClick(View view, String position) {
        // A position that is not numeric makes Integer.valueOf throw a NumberFormatException
        // before anything is opened.
        int index = Integer.valueOf(position).intValue();
        String houseCode = "";
        // A null house at that index means nothing is opened and no event is recorded.
        if (this.adapter.getHouse(index) != null) {
            SaleHouse house = this.adapter.getHouse(index);
            // The type sell opens host mode by house code, and asset opens asset detail by asset
            // id. Any other type opens nothing but still records an event, with an empty code.
            if ("sell".equals(house.getType())) {
                HostModeMainActivity.start(this.fragment.getContext(), house.getHouseCode());
                houseCode = house.getHouseCode();
            } else if ("asset".equals(house.getType())) {
                AssetHomeDetailActivity.launch(this.fragment.getContext(), house.getAssetId());
                houseCode = house.getAssetId();
            }
            DigUploadHelper.uploadCollectEvent(houseCode);
        }
    }
}
