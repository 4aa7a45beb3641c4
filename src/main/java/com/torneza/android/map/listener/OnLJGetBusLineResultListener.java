package com.torneza.android.map.listener;

public interface OnLJGetBusLineResultListener {
    void onGetBusLineResult(com.baidu.mapapi.search.busline.BusLineResult p0);
}
