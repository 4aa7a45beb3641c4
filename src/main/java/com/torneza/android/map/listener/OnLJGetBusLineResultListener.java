/*
 * Receives a Baidu map SDK bus line search result in one callback.
 */
package com.torneza.android.map.listener;

import com.baidu.mapapi.search.busline.BusLineResult;

public interface OnLJGetBusLineResultListener {
    void onGetBusLineResult(BusLineResult busLineResult);
}
