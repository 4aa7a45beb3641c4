/*
 * Entry point for the traded-house detail screen. It builds the detail request and hands it to
 * HomeTradeManager, and it opens HomeTradeDetailActivity with the house id as an intent extra.
 */
package com.cydetec.sh.android.map.controller;

import android.app.Activity;
import android.content.Intent;

import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.manager.HomeTradeManager;
import com.cydetec.sh.android.map.model.request.HouseTradeDetailParam;

/**
 * 二手房详情数据请求操作类
 */
public class HomeTradeController {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static HomeTradeController instance;

    private HomeTradeController() {
    }

    public static HomeTradeController getInstance() {
        if (instance == null) {
            instance = new HomeTradeController();
        }
        return instance;
    }

    /**
     * 二手房详情数据请求
     *
     * @param houseSellId:二手房源id
     * @param callback：回调接口
     */
    public void loadHomeTradeDetail(String houseSellId, APICallback callback) {
        // The client is always reported as "android"; the callback receives whatever
        // HomeTradeManager forwards.
        HouseTradeDetailParam param = new HouseTradeDetailParam();
        param.houseSellId = houseSellId;
        param.client = "android";
        HomeTradeManager.getInstance().loadHomeTradeDetail(param, callback);
    }

    /**
     * 二手房详情界面启动操作
     */
    public void startHomeTradeDetailActivity(Activity activity, String houseSellId) {
        // The intent is built from the application context but started from the caller's activity;
        // the id travels under the key "houseSellId".
        Intent intent = new Intent(AppApplication.getContext(), HomeTradeDetailActivity.class);
        intent.putExtra("houseSellId", houseSellId);
        activity.startActivity(intent);
    }
}
