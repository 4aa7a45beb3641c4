/*
 * Handles the result of a re-subscribe request that was sent after the icon had already switched
 * to subscribed. A null response or a nonzero errno, like a request error, rolls the icon back to
 * unsubscribed and shows a toast. Success posts an AssetListChangedEvent on the default EventBus.
 */
package com.torneza.android.asset.activity;

import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class AssetHomeDetailActivity$6 extends SimpleSubscriber<BaseResultInfo> {
    final AssetHomeDetailActivity activity;

    AssetHomeDetailActivity$6(AssetHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResultInfo baseResultInfo) {
        handleResult(baseResultInfo);
    }

    public void handleResult(BaseResultInfo result) {
        // A null response is treated the same as a server error code.
        if (result == null || result.getErrno() != 0) {
            this.activity.markUnsubscribed();
            ToastUtil.showToast(2131296438);
            return;
        }
        EventBus.getDefault().post(new AssetListChangedEvent());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.markUnsubscribed();
        ToastUtil.showToast(2131296438);
    }
}
