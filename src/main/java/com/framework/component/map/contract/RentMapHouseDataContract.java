/*
 * Loads rental listings for the map from the rental list endpoint through the shared HttpProxy.
 * loadData fetches the view around the center tile under a fixed request key and passes only
 * markers not yet seen to its callback. loadTileData fetches one neighbor tile under a per-tile
 * key and hands the raw list to loadTile in the base class, which records the tile and filters
 * duplicates. cancelRequests stops both kinds by key.
 */
package com.framework.component.map.contract;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.map.MapUtil;
import com.framework.component.map.MarkerData;
import com.framework.component.map.api.BaseMapRequest;
import com.cydetec.sh.android.map.model.response.MapSecondHandResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图租房数据构建
 */
public class RentMapHouseDataContract extends BaseMapDataContract {

    public static final String KEY_RENT_HOUSE_DATA = "GET_MAP_RENTHOUSE_DATA";


    @Override
    public void loadData(final BaseMapRequest query, final IHttpResult callback) {
        final String tile = getTileKey(MapUtil.getCenterCoord());
        // When the center tile is already recorded at this zoom no request is made, and the
        // callback is not invoked at all.
        if (!containsTile(MapUtil.getZoomLevel(), tile)) {
            getHttpProxy().getRequest(KEY_RENT_HOUSE_DATA, "api/v4/online/house/rent/listMapResult", query, new IHttpResult() {
                @Override
                public void onSuccess(Object object) {
                    handleResult((MapSecondHandResult) object);
                }

                public void handleResult(MapSecondHandResult mapData) {
                    if (mapData != null) {
                        if (mapData.errno == 0) {
                            // Only a request without a full bounding box marks the center tile as
                            // loaded, so bounded requests for the same tile can be repeated.
                            if (!query.isContainExtent()) {
                                //请求地图的大范围
                                addTile(MapUtil.getZoomLevel(), tile, null);
                            }

                            List<MarkerData> data = mapData.dataList;
                            List<MarkerData> newData = addMarkers(data);
                            // Markers already stored by dataId are filtered out, so the callback
                            // may receive an empty list.
                            callback.onSuccess(newData);
                        } else {
                            // A nonzero errno and a null body both reach the caller as onFailed
                            // with a new HttpCode, not the server's code.
                            onFailed(new HttpCode());
                        }
                    } else {
                        onFailed(new HttpCode());
                    }
                }

                @Override
                public void onFailed(HttpCode errorCode) {
                    callback.onFailed(errorCode);
                }
            });
        }
    }

    private List<String> pendingRequestIds = new ArrayList<>();

    @Override
    public void loadTileData(BaseMapRequest query, final GetTileDataResult getDataResult, final String tileIndex) {
        // One request id per tile: tile "2,3" gives GET_MAP_RENTHOUSE_DATA_2,3, which lets
        // cancelRequests cancel each tile on its own.
        final String requestId = KEY_RENT_HOUSE_DATA + "_" + tileIndex;
        if (!containsTile(MapUtil.getZoomLevel(), tileIndex)) {
            pendingRequestIds.add(requestId);
            getHttpProxy().getRequest(requestId, "api/v4/online/house/rent/listMapResult", query, new IHttpResult() {
                @Override
                public void onSuccess(Object object) {
                    handleResult((MapSecondHandResult) object);
                }

                public void handleResult(MapSecondHandResult mapData) {
                    // The id leaves the pending list as soon as a response object arrives, whether
                    // errno is 0 or not.
                    pendingRequestIds.remove(requestId);
                    if (mapData != null) {
                        if (mapData.errno == 0) {
                            List<MarkerData> data = mapData.dataList;
                            getDataResult.onDataLoaded(data);
                        } else {
                            onFailed(new HttpCode());
                        }
                    } else {
                        onFailed(new HttpCode());
                    }
                }

                @Override
                public void onFailed(HttpCode errorCode) {
                    getDataResult.onDataFailed();
                }
            });

        }
    }

    @Override
    public void cancelRequests() {
        getHttpProxy().cancel(KEY_RENT_HOUSE_DATA);
        for (String requestId : pendingRequestIds) {
            getHttpProxy().cancel(requestId);
        }
    }
}
