/*
 * Receives the result of the home page request on the main thread and drives the loading helper. A
 * response that carries data hides the loading view and renders the detail. A null response,
 * missing data or a request error shows the error view, which offers a retry.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;

class AssetHomeDetailActivity$2 extends SimpleSubscriber<BaseResultDataInfo<AssetHomePageDetail>> {
    final AssetHomeDetailActivity activity;

    AssetHomeDetailActivity$2(AssetHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResultDataInfo<AssetHomePageDetail> assetHomePageDetailBaseResultDataInfo) {
        showResult(assetHomePageDetailBaseResultDataInfo);
    }

    public void showResult(BaseResultDataInfo<AssetHomePageDetail> result) {
        // Both the wrapper and its data must be non-null; either one being null counts as a
        // failure.
        if (result != null && result.getData() != null) {
            this.activity.loadHelper.hideLoading();
            AssetHomeDetailActivity.showDetailOf(this.activity, result.getData());
        } else {
            this.activity.loadHelper.showError();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.loadHelper.showError();
    }
}
