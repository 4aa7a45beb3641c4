/*
 * Fetches the logged-in user's sale-house list through the home-page API and hands a non-empty
 * result to the home-page cache helper. The shared instance comes from the holder class, and the
 * request runs asynchronously; with no user logged in nothing is sent.
 */
package com.torneza.android.homepage.net;

import com.torneza.android.MyApplication;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import retrofit2.Response;

public class HomePageNetHelper {

    public static HomePageNetHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder is initialized on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class SingletonHolder {
        static HomePageNetHelper instance = new HomePageNetHelper();
    }

    public void fetchHomeSaleHouse() {
        if (MyApplication.getInstance().isLogin()) {
            APIService.createService(HomePageApiService.class)
                    .getSaleHouses().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SaleHouseList>>() {

                @Override
                public void onResponse(BaseResultDataInfo<SaleHouseList> response, Response<?> raw, Throwable throwable) {
                    super.onResponse(response, raw, throwable);
                    // The cache is written only for errno 0 with a non-empty list; a failed or
                    // empty response leaves the earlier cached list untouched.
                    if (response != null && response.getErrno() == 0 && CollectionUtils.isNotEmpty(response.getData().getList())) {
                        HomePageCaCheHelper.getInstance().saveSaleHouseList(response.getData());
                    }
                }
            });
        }
    }

}
