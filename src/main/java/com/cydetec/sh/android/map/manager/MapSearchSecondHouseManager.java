/*
 * Runs the map search for second-hand listings. A MapSecondHandParam goes to the list API through
 * NetWorkManager, and the reply's marker list or an error code is passed on to the caller's
 * callback. The single instance is created on first use and then shared.
 */
package com.cydetec.sh.android.map.manager;

import com.framework.component.map.MarkerData;
import com.cydetec.sh.android.bean.CityAreaInfo;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.map.model.request.MapSecondHandParam;
import com.cydetec.sh.android.map.model.response.MapSecondHandResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房信息处理类
 */
public class MapSearchSecondHouseManager {

    private static MapSearchSecondHouseManager instance;

    public List<CityAreaInfo> mCityAreaInfos;

    // 搜索二手房源数据请求api
    private static final String API_SECOND_HAND_LIST = "api/v4/online/house/ershoufang/listMapResult";

    private MapSearchSecondHouseManager() {
    }

    public static MapSearchSecondHouseManager getInstance() {
        if (instance == null) {
            instance = new MapSearchSecondHouseManager();
        }
        return instance;
    }

    /**
     * 二手房搜索列表数据请求
     *
     * @param param:请求参数类
     * @param callback：回调接口
     */
    public void loadSecondHand(MapSecondHandParam param, final APICallback callback) {
        NetWorkManager.get(API_SECOND_HAND_LIST, param, MapSecondHandResult.class, new APICallback() {
            @Override
            public void onSuccess(Object result) {
                MapSecondHandResult mapSecondHandResult = (MapSecondHandResult) result;
                // Outcomes: errno 0 forwards dataList, which may itself be null; any other errno
                // is forwarded as the failure code; a null reply is reported as 0.
                if (mapSecondHandResult != null) {
                    if (mapSecondHandResult.errno == 0) {
                        ArrayList<MarkerData> data = mapSecondHandResult.dataList;
                        callback.onSuccess(data);
                    } else {
                        callback.onFailed(mapSecondHandResult.errno);
                    }
                } else {
                    callback.onFailed(0);
                }
            }

            @Override
            public void onFailed(int code) {
                // Network failures pass the original code through unchanged, unlike
                // HomeTradeManager, which reports them as 0.
                callback.onFailed(code);
            }
        });
    }

}
