/*
 * Opens the second-hand house detail screen for a tapped recommended house, passing its house code
 * in a bundle under the key "id". A null house is ignored.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;

import com.torneza.android.newim.view.adapter.SelectedMessageAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;

class SelectedMessageListActivity$5 implements SelectedMessageAdapter.OnSelectedItemClickedListener {
    final SelectedMessageListActivity activity;

    SelectedMessageListActivity$5(final SelectedMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(HouseListBean houseBean) {
        if (houseBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", houseBean.house_code);
            activity.goToOthers(SecondHandHouseDetailActivity.class, bundle);
        }
    }
}
