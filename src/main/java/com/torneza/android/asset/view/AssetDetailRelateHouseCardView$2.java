/*
 * Click listener for one for-sale row that opens SecondHandHouseDetailActivity through the card,
 * with the listing's house code under the "id" key.
 */
package com.torneza.android.asset.view;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;

class AssetDetailRelateHouseCardView$2 implements View.OnClickListener {
    final AssetDetailRelateHouseCardView cardView;
    final HouseListBean bean;

    AssetDetailRelateHouseCardView$2(AssetDetailRelateHouseCardView cardView, HouseListBean houseListBean) {
        this.cardView = cardView;
        this.bean = houseListBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // A new bundle is made on each click and carries only the house code.
        bundle.putString("id", this.bean.house_code);
        this.cardView.openActivity(SecondHandHouseDetailActivity.class, bundle);
    }
}
