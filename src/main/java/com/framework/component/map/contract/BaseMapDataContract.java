/*
 * Tracks which map tiles and markers are already loaded and drives loading of the tiles around the
 * current map center. Tiles are keyed by zoom level and by an "x,y" index string, taken from a
 * coordinate's offset from the city's fixed center divided by the tile size in mapConfig; markers
 * are kept once per dataId across all tiles. loadNeighborTiles picks the eight surrounding
 * indices, skips those already recorded, and calls loadTile with a request copy shifted by whole
 * spans. loadTile hands that copy to the subclass's loadTileData and, on success, records the tile
 * and posts only new markers on EventBus. setMapConfig must be called before any index or neighbor
 * work.
 */
package com.framework.component.map.contract;

import android.graphics.Point;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpProxy;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.map.DrawTileMarkerEvent;
import com.framework.component.map.MapConfig;
import com.framework.component.map.MapUtil;
import com.framework.component.map.MarkerData;
import com.framework.component.map.Tile;
import com.framework.component.map.api.BaseMapRequest;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.application.AppApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图数据构建基类
 */
public abstract class BaseMapDataContract {


    public int[] getCurrentTile() {
        return currentTile;
    }

    public void setCurrentTile(int[] currentTile) {
        this.currentTile = currentTile;
    }

    private int[] currentTile;//瓦片的index

    public HashMap<String, Tile> getTilesByZoom(float zoom) {
        return tilesByZoom.get(zoom);
    }

    /**
     * One marker per dataId across all zoom levels; addMarkers checks it so the same item is
     * handed out for drawing once, until removeMarker or clearAll.
     */
    ConcurrentHashMap<String, MarkerData> markerDataMap = new ConcurrentHashMap<>();//地图marker集合

    HashMap<String, Tile> tileMap = new HashMap<>();

    public Map<String, MarkerData> getMarkerDataMap() {
        return markerDataMap;
    }

    /**
     * 每个级别 所在的瓦片数据集合
     */
    HashMap<Float, HashMap<String, Tile>> tilesByZoom = new HashMap<>();

    public static final int MODE_NORMAL = 0;
    public static final int MODE_REFRESH = 1;


    MapConfig mapConfig;

    /*******************************************瓦片start**************************************************************/
    /**
     * 移除加载res的tiles
     *
     * @param tile 地图级别,tile索引
     */
    public void removeTile(float zoom, String tile) {
        if (tilesByZoom.get(zoom).containsKey(tile)) {
            tilesByZoom.get(zoom).remove(tile);
        }
    }

    /**
     * 添加加载完成的tile
     *
     * @param tile 地图级别,tile索引
     */
    public void addTile(float zoom, String tile, Tile tileModel) {
        // The first model stored for a key is kept, and a later add for the same zoom and key is
        // ignored. Callers here store null, so only the key's presence matters.
        HashMap<String, Tile> mTilesModel = tilesByZoom.get(zoom);
        if (mTilesModel != null) {
            if (!mTilesModel.containsKey(tile)) {
                mTilesModel.put(tile, tileModel);
            }
        } else {
            HashMap<String, Tile> tilesModel = new HashMap<>();
            tilesModel.put(tile, tileModel);
            tilesByZoom.put(zoom, tilesModel);
        }
    }
    /**
     * 添加加载完成的markers
     */
    public List<MarkerData> addMarkers(List<MarkerData> markerData) {
        // Returns only markers whose dataId was not yet stored, in input order; a dataId repeated
        // inside one list is kept the first time only. E.g. stored {A} with input [A, B, B]
        // returns [B].
        List<MarkerData> newMarkerData = new ArrayList<>();
        for (MarkerData marker : markerData) {
            if (!markerDataMap.containsKey(marker.dataId)) {
                newMarkerData.add(marker);
                markerDataMap.put(marker.dataId, marker);
            }
        }
        return newMarkerData;
    }

    /**
     * dataId获取marker
     */
    public MarkerData getMarker(String dataId) {
        return markerDataMap.get(dataId);
    }

    /**
     * 移除某个marker
     */
    public void removeMarker(MarkerData markerData) {
        if (markerDataMap.containsKey(markerData.dataId)) {
            markerDataMap.remove(markerData.dataId);
        }
    }

    /**
     * 判断是否已经包含及加载完成某TILE
     *
     * @param zoom 地图级别
     * @param tile tile
     * @return true-是 false-否
     */
    public boolean containsTile(float zoom, String tile) {
        // True only when the zoom bucket exists and holds the key. Zoom is matched by exact Float
        // equality, so 15.0f and 15.01f are different buckets.
        boolean reload = false;
        if (tilesByZoom.containsKey(zoom)) {
            if (getTilesByZoom(zoom).containsKey(tile)) {
                reload = true;
            }
        } else {
            reload = false;
        }
        LogUtil.logObject((Object) ("瓦片索引:" + tile + ",是否已包含:" + reload));
        return reload;
    }

    /**
     * 加载某个tile的数据的
     */
    public void loadTileData(BaseMapRequest request, GetTileDataResult getDataResult, String tileIndex) {


    }

    public interface GetTileDataResult {
        void onDataLoaded(List<MarkerData> markerDatas);

        void onDataFailed();
    }

    /**
     * 取消全部请求
     */
    public void cancelRequests() {

    }

    /*******************************************瓦片end**************************************************************/
    /**
     * 设置地图配置数据
     */
    public void setMapConfig(MapConfig mapConfig) {
        this.mapConfig = mapConfig;
    }

    public abstract void loadData(BaseMapRequest query, IHttpResult callBack);

    /**
     * 获取某经纬度所在大瓦片index
     */
    public int[] getTileIndex(double[] coord) {
        // Any exception, for example from a missing mapConfig, is printed and leaves the index at
        // {0, 0}.
        int[] mapIndex = new int[]{0, 0};
        try {
            Point center = mapConfig.toPoint(mapConfig.getFixedCenter(CitySwitchTool.getCityCode()));
            Point bigTilePoint = mapConfig.toPoint(coord);
            // Integer division truncates toward zero. With center x 1000 and maxWidth 500, point x
            // 2250 gives 1250 / 500 = 2, while point x 700 gives -300 / 500 = 0, so points just on
            // either side of the center share index 0.
            int x = (bigTilePoint.x - center.x) / mapConfig.getMaxWidth();
            // The difference is center minus point, so a point with a smaller projected y than the
            // center gets a positive row index.
            int y = (center.y - bigTilePoint.y) / mapConfig.getMaxHeight();
            mapIndex[0] = x;
            mapIndex[1] = y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapIndex;
    }

    public String getTileKey(double[] coord) {
        String tileKey = "";
        try {
            int[] mapIndex = getTileIndex(coord);
            // Keys have the form "x,y", e.g. "2,-1". loadTile and loadNeighborTiles build the same
            // form, and all three must agree for containsTile lookups to match.
            tileKey = mapIndex[0] + "," + mapIndex[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tileKey;
    }

    protected HttpProxy getHttpProxy() {
        return AppApplication.getInstance().getHttpProxy();
    }

    public void clearAll() {
        tilesByZoom.clear();
        markerDataMap.clear();
        currentTile = null;
    }

    private BaseMapRequest cloneRequestForTile(BaseMapRequest query, int x, int y) {
        // Shifts the current view bounds from MapUtil by whole view spans. For example, x = 1 adds
        // one longitude span to both longitude bounds, and y = -1 subtracts one latitude span from
        // both latitude bounds.
        double offsetY = mapConfig.getLatitudeSpan() * y ;
        double offsetX = mapConfig.getLongitudeSpan() * x ;
        BaseMapRequest newQuery = query.cloneRequest();
        newQuery.maxLongitude = MapUtil.getRightLongitude()+ offsetX;
        newQuery.minLongitude = MapUtil.getLeftLongitude()+ offsetX;
        newQuery.maxLatitude = MapUtil.getBottomLatitude()+ offsetY;
        newQuery.minLatitude = MapUtil.getTopLatitude()+ offsetY;
        return newQuery;
    }

    /**
     * 加载周边瓦片数据
     */
    public void loadNeighborTiles(BaseMapRequest query) {
        // The index comes from the current map center, not from the query's bounds, so the
        // neighbors follow the visible view.
        int[] tileIndex = getTileIndex(MapUtil.getCenterCoord());
        int currTileX = tileIndex[0];
        int currTileY = tileIndex[1];
        int idxTileX, idxTileY;

        //左上角瓦片
        idxTileX = currTileX - 1;
        idxTileY = currTileY + 1;
        // Left and bottom neighbors are requested only when their index is not negative; the top,
        // top-right and right neighbors have no such check. The left tile below reuses idxTileX =
        // currTileX - 1 set here.
        if (idxTileX >= 0) {
            if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
                loadTile(cloneRequestForTile(query, -1, 1), new int[]{idxTileX, idxTileY});
            }
        }

        //左边瓦片
        if (idxTileX >= 0) {
            if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + currTileY)) {
                loadTile(cloneRequestForTile(query,-1, 0), new int[]{idxTileX, currTileY});
            }
        }

        //上边瓦片
        idxTileX = currTileX;
        if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
            loadTile(cloneRequestForTile(query,0, 1), new int[]{idxTileX, idxTileY});
        }

        //右上角瓦片
        idxTileX = currTileX + 1;
        idxTileY = currTileY + 1;
        if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
            loadTile(cloneRequestForTile(query,1, 1), new int[]{idxTileX, idxTileY});
        }

        //右边瓦片
        idxTileX = currTileX + 1;
        idxTileY = currTileY;
        if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
            loadTile(cloneRequestForTile(query,1, 0), new int[]{idxTileX, idxTileY});
        }

        //左下角瓦片
        idxTileX = currTileX - 1;
        idxTileY = currTileY - 1;
        if (idxTileX >= 0 && idxTileY >= 0) {
            if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
                loadTile(cloneRequestForTile(query,-1, -1), new int[]{idxTileX, idxTileY});
            }
        }
        //下边瓦片
        idxTileX = currTileX;
        idxTileY = currTileY - 1;
        if (idxTileY >= 0) {
            if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
                loadTile(cloneRequestForTile(query,0, -1), new int[]{idxTileX, idxTileY});
            }
        }
        //右下角瓦片
        idxTileX = currTileX + 1;
        idxTileY = currTileY - 1;
        if (idxTileY >= 0) {
            if (!containsTile(MapUtil.getZoomLevel(), idxTileX + "," + idxTileY)) {
                loadTile(cloneRequestForTile(query,1, -1), new int[]{idxTileX, idxTileY});
            }
        }
    }

    /**
     * 加载单个瓦片数据
     *
     * @param tileIndex 同时用于key
     */
    public void loadTile(BaseMapRequest query, int[] tileIndex) {
        String tileKey = tileIndex[0] + "," + tileIndex[1];
        loadTileData(query, new GetTileDataResult() {
            @Override
            public void onDataLoaded(List<MarkerData> markerDatas) {

                // The response is used only when the region type for the current zoom and city
                // still equals the request's type. If the map has moved to another dimension
                // meanwhile, the data is dropped and the tile stays unrecorded.
                if (mapConfig.getRegionType(MapUtil.getZoomLevel(), CitySwitchTool.getCityCode()).equals(query.getType())) {
                    // A null model is enough to mark the tile as loaded, so containsTile makes
                    // later neighbor passes skip it at this zoom.
                    addTile(MapUtil.getZoomLevel(), tileKey, null);
                    //通知地图画新的点
                    List<MarkerData> newMarkerDatas = addMarkers(markerDatas);
                    DrawTileMarkerEvent drawTileMarkerEvent = new DrawTileMarkerEvent(newMarkerDatas);
                    EventBus.getDefault().post(drawTileMarkerEvent);
                }
            }

            // A failed tile is not recorded, so the next neighbor pass requests it again.
            @Override
            public void onDataFailed() {

            }
        }, tileKey);
    }
}
