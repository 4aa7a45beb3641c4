/*
 * Reports a map-centre request: the result on success, otherwise onFail.
 */
package com.torneza.android.map.listener;

import newhouse.model.bean.MapCenterRequestResult;

public interface IRequestMapCenterListener {
    void onSuccess(MapCenterRequestResult mapCenterRequestResult);
    void onFail();
}
