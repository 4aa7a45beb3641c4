package com.torneza.android.map.listener;

public interface IRequestMapCenterListener {
    void onSuccess(newhouse.model.bean.MapCenterRequestResult p0);
    void onFail();
}
