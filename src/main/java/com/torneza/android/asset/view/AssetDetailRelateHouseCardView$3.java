/*
 * Click listener for one rental row that opens RentHouseDetailActivity through the card, with the
 * listing's house code under the "id" key.
 */
package com.torneza.android.asset.view;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.bean.HouseListBean;

class AssetDetailRelateHouseCardView$3 implements View.OnClickListener {
    final AssetDetailRelateHouseCardView cardView;
    final HouseListBean bean;

    AssetDetailRelateHouseCardView$3(AssetDetailRelateHouseCardView cardView, HouseListBean houseListBean) {
        this.cardView = cardView;
        this.bean = houseListBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // A new bundle is made on each click and carries only the house code.
        bundle.putString("id", this.bean.house_code);
        this.cardView.openActivity(RentHouseDetailActivity.class, bundle);
    }
}
