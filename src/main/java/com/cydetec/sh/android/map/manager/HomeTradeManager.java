/*
 * Fetches traded-house detail from the detail API through NetWorkManager, keeps the last good
 * reply in a field, and reports to the caller's callback using its own failure codes.
 */
package com.cydetec.sh.android.map.manager;

import com.cydetec.sh.android.bean.TradedHouseDetailResult;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.map.model.request.HouseTradeDetailParam;

/**
 * 二手房详情信息处理类
 */
public class HomeTradeManager {

    private static HomeTradeManager instance;

    /**
     * Holds the most recent reply whose errno was 0; each successful load replaces it, and a
     * failure leaves it as it is.
     */
    TradedHouseDetailResult data;

    // 二手房详情数据请求api
    private static final String API_DETAIL = "api/v4/online/house/chengjiao/detail";

    private HomeTradeManager() {
    }

    public static HomeTradeManager getInstance() {
        if (instance == null) {
            instance = new HomeTradeManager();
        }
        return instance;
    }

    /**
     * 二手房详情数据请求
     */
    public void loadHomeTradeDetail(HouseTradeDetailParam param, final APICallback callback) {
        NetWorkManager.get(API_DETAIL, param, TradedHouseDetailResult.class, new APICallback() {
            @Override
            public void onSuccess(Object result) {
                TradedHouseDetailResult detailResult = (TradedHouseDetailResult) result;
                // A null reply or a non-zero errno is reported as -100, which sets it apart from a
                // network failure; that case is reported as 0 whatever its original code.
                if (detailResult != null  && detailResult.errno == 0) {
                    data = detailResult;
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(-100);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(0);
            }
        });
    }

}
