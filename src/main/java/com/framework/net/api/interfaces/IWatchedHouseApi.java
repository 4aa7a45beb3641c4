/*
 * Declares the watched-house calls: paged listing by type, setting labels, reading labels and
 * deleting. Each reports through an IHttpResult listener.
 */
package com.framework.net.api.interfaces;

import com.bean.house.watchedhouse.Label;
import com.bean.house.watchedhouse.RetrieveLabelResponseBean;
import com.bean.house.watchedhouse.WatchedHousesResponseBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;

public interface IWatchedHouseApi {
    void getWatchedHouses( int page, int pageSize, String type, IHttpResult<WatchedHousesResponseBean> resultListener);

    /**
     * The house is picked by a long timestamp and the label by an int id.
     */
    void setWatchedHouseLabel(long timestamp, int labelId,
                              IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * The full list of Label beans goes in one call, together with houseId and type.
     */
    void updateHouseLabels(String houseId, List<Label> labels, String type, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * This lookup is keyed by defineId, while the other label calls use houseId or a timestamp.
     */
    void getHouseLabels(String defineId, IHttpResult<RetrieveLabelResponseBean> resultListener);

    void deleteWatchedHouse(String houseId, IHttpResult<MyBaseResponseBean> resultListener);
}
