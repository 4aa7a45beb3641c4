/*
 * Fetches the migration card for the current city and asks the view to show it. The card is shown
 * only when the response has errno 0, non-null data and a non-empty main title. The presenter
 * keeps the view passed at construction, and the asynchronous callback calls back into that same
 * view.
 */
package com.torneza.android.migrate.contract;

import android.text.TextUtils;

import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.android.migrate.bean.HomeMigrateCardBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

public class BizCircleMigratePresenter implements BizCircleMigrateContract.Presenter {

    BizCircleMigrateContract.View view;

    public BizCircleMigratePresenter(BizCircleMigrateContract.View view) {
        this.view = view;
    }

    @Override
    public void loadMigrateInfo() {
        APIService.createService(HomePageApiService.class).getBizCircleMigrateInfo(
                CityConfigCacheHelper.getInstance().getCurrentCityIdString()).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object data, Response response, Throwable t) {
                handleMigrateInfo((BaseResultDataInfo<HomeMigrateCardBean>) data, response, t);
            }

            private void handleMigrateInfo(BaseResultDataInfo<HomeMigrateCardBean> data, Response<?> response, Throwable t) {
                // The base adapter's own handling runs first for every response, failures
                // included, before any card check.
                super.onResponse(data, response, t);
                if (data != null && data.getErrno() == 0
                        && data.getData() != null) {
                    HomeMigrateCardBean info = data.getData();
                    if (info != null && !TextUtils.isEmpty(info.getMain_title())) { // 迁移文案不为空的时候才展示
                        BizCircleMigratePresenter.this.view.showMigrateCard(info);
                    }
                }
            }
        });
    }
}
