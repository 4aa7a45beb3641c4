package com.cydetec.sh.android.map.controller;

import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.bean.Lists;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyParam;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.map.manager.MapSearchSecondHouseManager;
import com.cydetec.sh.android.map.model.request.MapSecondHandParam;
import com.cydetec.sh.android.secondhand.protocol.SecondHandProtocol;
import com.cydetec.sh.android.utils.Utils;
import com.framework.component.map.MapData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The second-hand map search: the current search conditions (param) and the requests of the map
 * screen.
 */
public class MapSearchSecondHouseController {

    private static MapSearchSecondHouseController instance;

    /** The conditions of the next map search. */
    public MapSecondHandParam param = new MapSecondHandParam();

    private MapSearchSecondHouseController() {
    }

    public static MapSearchSecondHouseController getInstance() {
        if (instance == null) {
            instance = new MapSearchSecondHouseController();
        }
        return instance;
    }

    /** Drops every condition (new search). */
    public void clearParam() {
        param = new MapSecondHandParam();
    }

    /** The map points for param; the listener gets null when the request fails. */
    public void loadSecondHand(final MapCopController.MapCommunityListener listener) {
        MapSearchSecondHouseManager.getInstance().loadSecondHand(param, new APICallback() {
            @Override
            public void onSuccess(Object s) {
                // The points arrive as marker rows; the map screen reads them as MapData.
                Gson gson = new Gson();
                List<MapData> list = gson.fromJson(gson.toJson(s), new TypeToken<List<MapData>>() {
                }.getType());
                listener.onResponse(list);
            }

            @Override
            public void onFailed(int errcode) {
                listener.onResponse(null);
            }
        });
    }

    /** Whether the logged-in user follows the community: the callback gets 1 or 0. */
    public void loadIsMyFavorProperty(String propertyNo, final APICallback callback) {
        MapIsMyFavorPropertyParam p = new MapIsMyFavorPropertyParam();
        p.setPropertyNo(propertyNo);
        p.setClient("android");
        p.setSh_access_token(Utils.getLoginResultInfo() != null ? Utils.getLoginResultInfo().access_token : "");
        NetWorkManager.get(APICommon.MAP_IS_MY_FAVOR_PROPERTY, p, MapIsMyFavorPropertyResult.class, new APICallback() {
            @Override
            public void onSuccess(Object s) {
                MapIsMyFavorPropertyResult r = (MapIsMyFavorPropertyResult) s;
                callback.onSuccess(r == null ? 0 : r.data);
            }

            @Override
            public void onFailed(int errcode) {
                callback.onFailed(errcode);
            }
        });
    }

    /** One page of a community's houses with the protocol's conditions; the callback gets the page (Lists). */
    public void loadSecondHandHouseList(SecondHandProtocol protocol, final APICallback callback) {
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo<Lists<HouseListBean>>>() {
            @Override
            public void onLoadSuccess(BaseResultDataInfo<Lists<HouseListBean>> result) {
                if (result != null && result.errno == 0 && result.data != null) {
                    callback.onSuccess(result.data);
                } else {
                    callback.onFailed(result == null ? NetWorkManager.HTTP_ERROR_NO_DATA : result.errno);
                }
            }

            @Override
            public void onLoadError() {
                callback.onFailed(NetWorkManager.HTTP_ERROR_NORMAL);
            }
        });
        protocol.loadFromNetGet();
    }
}
