/*
 * Click listener for one traded-house row. When the row's sign_source matches a fixed literal, it
 * only shows the sign_self toast. Otherwise it opens TradedHouseDetailActivity with house_code
 * under "id", and a null info makes the tap do nothing.
 */
package com.torneza.android.houseevaluation;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

class HouseEvaluationResultActivity$3 implements View.OnClickListener {
    final HouseEvaluationResultActivity activity;
    final TradedHouseDataInfo info;

    HouseEvaluationResultActivity$3(HouseEvaluationResultActivity activity, TradedHouseDataInfo tradedHouseDataInfo) {
        this.activity = activity;
        this.info = tradedHouseDataInfo;
    }

    @Override
    public void onClick(View v) {
        if (this.info != null) {
            // Calling equalsIgnoreCase on the literal tolerates a null sign_source; such a row
            // goes on to the detail screen.
            if ("自行签约".equalsIgnoreCase(this.info.sign_source)) {
                ToastUtil.showToast(UIUtils.getString(R.string.sign_self));
                return;
            }
            Bundle bund = new Bundle();
            bund.putString("id", this.info.house_code);
            this.activity.goToOthers(TradedHouseDetailActivity.class, bund);
        }
    }
}
