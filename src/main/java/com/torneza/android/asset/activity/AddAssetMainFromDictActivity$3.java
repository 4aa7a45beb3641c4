/*
 * Subscriber for the asset subscribe call. A result with errno 0 and data opens
 * AssetHomeDetailActivity for the returned asset id. A result with another errno or no data shows
 * the toast for that errno, and a null result shows the subscribe_exception toast.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.R;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.util.ToastUtil;

class AddAssetMainFromDictActivity$3 extends CommonSubcriber<BaseResultDataInfo<SubscribeResponse>> {
    private static final long serialVersionUID = -4918892609536821876L;
    final AddAssetMainFromDictActivity activity;

    AddAssetMainFromDictActivity$3(AddAssetMainFromDictActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResultDataInfo<SubscribeResponse> baseResultDataInfo) {
        if (baseResultDataInfo != null) {
            if (baseResultDataInfo.errno == 0 && baseResultDataInfo.getData() != null) {
                AssetHomeDetailActivity.launch(this.activity, baseResultDataInfo.getData().getAsset_id());
            } else {
                ToastUtil.showErrorCode(baseResultDataInfo.errno);
            }
        } else {
            ToastUtil.showToast(R.string.subscribe_exception);
        }
    }

    @Override
    public void onError(Throwable t) {
        // The base handler runs first, then the same failure toast as for a null result.
        super.onError(t);
        ToastUtil.showToast(R.string.subscribe_exception);
    }
}
