/*
 * Click listener for one sold-house row. When the row's sign_source matches the asset_casa string,
 * ignoring case, it only shows the won_transaction_data toast. Otherwise it opens
 * TradedHouseDetailActivity through the card, passing the house code under the "id" key.
 */
package com.torneza.android.asset.view;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

class AssetDetailRelateHouseCardView$1 implements View.OnClickListener {
    final AssetDetailRelateHouseCardView cardView;
    final TradedHouseDataInfo info;

    AssetDetailRelateHouseCardView$1(AssetDetailRelateHouseCardView cardView, TradedHouseDataInfo tradedHouseDataInfo) {
        this.cardView = cardView;
        this.info = tradedHouseDataInfo;
    }

    @Override
    public void onClick(View view) {
        // The resource string is the receiver, so a null sign_source compares false and falls
        // through to opening the detail page.
        if (UIUtils.getString(R.string.asset_casa).equalsIgnoreCase(this.info.sign_source)) {
            ToastUtil.showToast(UIUtils.getString(R.string.won_transaction_data));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.info.house_code);
            this.cardView.openActivity(TradedHouseDetailActivity.class, bundle);
        }
    }
}
