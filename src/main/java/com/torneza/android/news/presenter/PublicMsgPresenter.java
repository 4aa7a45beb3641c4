/*
 * Loads pages of public push-message cards for a news view and reports cards as read. loadMessages
 * builds a request from the current city, app version, OS type and the max_ts cursor, then sends
 * it asynchronously. The callback hands the result to handleMessagesResponse, which uses the
 * cursor to decide whether the cards replace the list or are appended, then tells the view whether
 * more pages exist. The view passed to the constructor is kept and called from the network
 * callback.
 */
package com.torneza.android.news.presenter;

import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.news.Contract.NewsContract$INewsPresenter;
import com.torneza.android.news.Contract.NewsContract$INewsView;
import com.torneza.bean.ApiRequest.PublicMsgRequest;
import com.torneza.bean.ApiResponse.PublicMsgResponse;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService$UserMsg;

import java.util.Map;

import retrofit2.Response;

public class PublicMsgPresenter implements NewsContract$INewsPresenter {

    private NewsContract$INewsView view;

    public PublicMsgPresenter(NewsContract$INewsView view) {
        this.view = view;
    }

    private PublicMsgRequest buildRequest(String maxTs) {
        PublicMsgRequest request = new PublicMsgRequest();
        request.city_id = MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId;
        request.version = BaseParams.getInstance().getVersionName();
        request.os_type = BaseParams.getInstance().getMobileType();
        request.max_ts = maxTs;
        // Page size: each request asks for at most 20 cards.
        request.limit_count = 20;
        return request;
    }

    @Override
    public void loadMessages(final String maxTs) {
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(buildRequest(maxTs));
        APIService.createService(NetApiService$UserMsg.class)
                .GetPushMsgList(map).enqueue(new LinkCallbackAdapter<PublicMsgResponse>() {
            @Override
            public void onResponse(PublicMsgResponse response, Response<?> rawResponse, Throwable t) {
                handleMessagesResponse(maxTs, response);
            }
        });
    }

    /**
     * An empty or "0" cursor means a first load or a refresh, so the cards replace the list; any
     * other cursor, such as "1500", appends them. On a null response or a nonzero errno, the view
     * gets null cards in the matching slot, followed by showLoadError. hasMoreData is true only
     * when data.has_more_data equals 1, so every error also reports no more data.
     */
    final void handleMessagesResponse(String maxTs, PublicMsgResponse response) {
        if (response == null || response.errno != 0) {
            if (TextUtils.isEmpty(maxTs) || "0".equals(maxTs))//初次加载或者刷新的时候，数据为空要展示 加载失败页
                view.showRefreshedCards(null);
            else
                view.appendCards(null);
            view.showLoadError();
        } else {
            if (TextUtils.isEmpty(maxTs) || "0".equals(maxTs)) {
                view.showRefreshedCards(response.data == null ? null : response.data.list);
            } else {
                view.appendCards(response.data == null ? null : response.data.list);
            }
        }
        if (response != null && response.data != null && response.data.has_more_data == 1) {
            view.setHasMoreData(true);
        } else {
            view.setHasMoreData(false);
        }
    }

    @Override
    public void start() {

    }

    /**
     * 上报标记已读
     */

    public void markAsRead(String objectId) {
        APIService.createService(NetApiService$UserMsg.class)
                .SetMarkRead(objectId).enqueue(new LinkCallbackAdapter<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response, Response<?> rawResponse, Throwable t) {
                // Success needs a non-null response and data whose result equals 1; in both cases
                // only a log line is written.
                if (response == null || response.data == null || response.data.result != 1) {
                    LjLogUtil.error("打开卡片", "统计上报失败");
                } else {
                    LjLogUtil.error("打开卡片", "统计上报成功");
                }
            }
        });
    }   
}
