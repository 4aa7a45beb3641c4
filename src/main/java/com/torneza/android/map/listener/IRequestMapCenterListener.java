package com.torneza.android.map.listener;

public interface IRequestMapCenterListener {
    default void onFail() {
    }
    void onSuccess(newhouse.model.bean.MapCenterRequestResult p0);
}
