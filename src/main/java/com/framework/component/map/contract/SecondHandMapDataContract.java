/*
 * Loads second-hand sale listings for the map from the second-hand list endpoint through the
 * shared HttpProxy. loadData requests the view around the center tile under a fixed key and
 * returns only new markers to its callback. loadTileData requests one neighbor tile under a
 * per-tile key and gives the unfiltered list to loadTile in the base class, which records the tile
 * and drops duplicates. cancelRequests cancels the fixed key and every pending tile id.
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
 * 地图二手房数据获取
 */
public class SecondHandMapDataContract extends BaseMapDataContract {

    public static final String KEY_SECONDHAND_DATA = "GET_MAP_SECONDHAND_DATA";

    @Override
    public void loadData(final BaseMapRequest query, final IHttpResult callback) {
        final String tile = getTileKey(MapUtil.getCenterCoord());
        // An already recorded center tile at the current zoom means nothing is sent and the
        // callback never fires.
        if (!containsTile(MapUtil.getZoomLevel(), tile)) {
            getHttpProxy().getRequest(KEY_SECONDHAND_DATA, "api/v4/online/house/ershoufang/listMapResult", query, new IHttpResult() {
                @Override
                public void onSuccess(Object object) {
                    handleResult((MapSecondHandResult) object);
                }

                public void handleResult(MapSecondHandResult mapData) {
                    if (mapData != null) {
                        if (mapData.errno == 0) {
                            // The center tile is marked loaded only for a request with no full
                            // bounding box; with a full box, the same tile can be fetched again.
                            if (!query.isContainExtent()) {
                                //请求地图的大范围
                                addTile(MapUtil.getZoomLevel(), tile, null);
                            }

                            List<MarkerData> data = mapData.dataList;
                            List<MarkerData> newData = addMarkers(data);
                            // The callback gets only markers whose dataId was not stored before,
                            // possibly an empty list.
                            callback.onSuccess(newData);
                        } else {
                            // A nonzero errno or a missing body is reported through onFailed with
                            // a new HttpCode rather than the server's own code.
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
        // Per-tile id such as GET_MAP_SECONDHAND_DATA_0,1 for tile "0,1", kept in
        // pendingRequestIds so cancelRequests can find it.
        final String requestId = KEY_SECONDHAND_DATA + "_" + tileIndex;
        if (!containsTile(MapUtil.getZoomLevel(), tileIndex)) {
            pendingRequestIds.add(requestId);
            getHttpProxy().getRequest(requestId, "api/v4/online/house/ershoufang/listMapResult", query, new IHttpResult() {
                @Override
                public void onSuccess(Object object) {
                    handleResult((MapSecondHandResult) object);
                }

                public void handleResult(MapSecondHandResult mapData) {
                    // Removed from the pending list on any arrived response, before errno is
                    // checked.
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
        getHttpProxy().cancel(KEY_SECONDHAND_DATA);
        for (String requestId : pendingRequestIds) {
            getHttpProxy().cancel(requestId);
        }
    }
}
