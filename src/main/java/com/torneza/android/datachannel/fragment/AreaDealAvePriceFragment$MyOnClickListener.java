/*
 * Opens the second-hand housing market screen for one row of the average-price list. It passes the
 * row's name as "data", the row's id, and the fragment's next region key as "type".
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.datachannel.SecondHandHouseMarketActivity;
import com.torneza.bean.DataChannelDataInfo;

class AreaDealAvePriceFragment$MyOnClickListener implements View.OnClickListener {
    final AreaDealAvePriceFragment fragment;
    private DataChannelDataInfo.DealPriceAvg item;

    public AreaDealAvePriceFragment$MyOnClickListener(AreaDealAvePriceFragment fragment,
            DataChannelDataInfo.DealPriceAvg item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        bundle.putString("data", item.name);
        bundle.putString("id", item.id);
        // The field is read at click time, so the value sent is the one the fragment holds when
        // the row is tapped, not when the listener was created.
        bundle.putString("type", fragment.regionKeyNext);
        fragment.goToOthers(SecondHandHouseMarketActivity.class, bundle);
    }
}
