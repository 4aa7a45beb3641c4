/*
 * Handles the result of the delete request that was sent after the confirmation dialog switched
 * the icon to unsubscribed. A null response, a nonzero errno or a request error restores the
 * subscribed state and icon and shows a toast. Success posts an AssetListChangedEvent on the
 * default EventBus.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class AssetHomeDetailActivity$7 extends SimpleSubscriber<BaseResultInfo> {
    final AssetHomeDetailActivity activity;

    AssetHomeDetailActivity$7(AssetHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResultInfo baseResultInfo) {
        handleDeleteResult(baseResultInfo);
    }

    public void handleDeleteResult(BaseResultInfo result) {
        if (result == null || result.getErrno() != 0) {
            this.activity.markSubscribed();
            ToastUtil.showToast(2131296449);
            return;
        }
        EventBus.getDefault().post(new AssetListChangedEvent());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.markSubscribed();
        ToastUtil.showToast(2131296449);
    }
}
