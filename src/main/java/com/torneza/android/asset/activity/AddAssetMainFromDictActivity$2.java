/*
 * Callback for the evaluation check on the chosen doorplate. After the base adapter sees the
 * response, a successful result goes one of two ways. It either opens AddHouseInformationActivity
 * with the activity's doorplate id, community, building and doorplate names plus the missing
 * parameters, or it subscribes the asset right away.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.houseevaluation.AddHouseInformationActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import retrofit2.Response;

class AddAssetMainFromDictActivity$2 extends LinkCallbackAdapter<BaseResultDataInfo<EvalHouseResultBean>> {
    final AddAssetMainFromDictActivity activity;

    AddAssetMainFromDictActivity$2(AddAssetMainFromDictActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResultDataInfo<EvalHouseResultBean> response, Response<?> raw, Throwable throwable) {
        super.onResponse(response, raw, throwable);
        // A null result, null data or a nonzero errno ends the callback here without any message
        // from this class.
        if (response != null && response.getData() != null) {
            if (response.errno == 0) {
                if (CollectionUtils.isNotEmpty(response.getData().getMissParams())) {
                    AddHouseInformationActivity.start(this.activity, this.activity.doorplateId, this.activity.communityName, this.activity.buildingName, this.activity.doorplateName, response.getData().getMissParams());
                } else {
                    this.activity.subscribeAsset();
                }
            }
        }
    }
}
