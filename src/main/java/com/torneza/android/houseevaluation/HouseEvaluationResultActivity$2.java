/*
 * Click listener for one on-sale house row. It opens SecondHandHouseDetailActivity through the
 * activity's goToOthers, passing the bean's house_code under the key "id".
 */
package com.torneza.android.houseevaluation;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;

class HouseEvaluationResultActivity$2 implements View.OnClickListener {
    final HouseEvaluationResultActivity activity;
    final HouseListBean bean;

    HouseEvaluationResultActivity$2(HouseEvaluationResultActivity activity, HouseListBean houseListBean) {
        this.activity = activity;
        this.bean = houseListBean;
    }

    @Override
    public void onClick(View v) {
        Bundle bund = new Bundle();
        // bean is read without a null check, so it must be non-null when the row is tapped.
        bund.putString("id", this.bean.house_code);
        this.activity.goToOthers(SecondHandHouseDetailActivity.class, bund);
    }
}
