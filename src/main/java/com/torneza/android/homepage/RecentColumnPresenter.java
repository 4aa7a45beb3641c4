package com.torneza.android.homepage;

import android.content.Context;

import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

/**
 * The home page's card of recently updated columns: shows the cached list, then the current one.
 */
public class RecentColumnPresenter implements RecentColumnContract.Presenter {
    /** How many columns the card asks for, and the card style the server formats them for. */
    private static final int COLUMN_COUNT = 10;
    private static final int CLIENT_STYLE_TYPE = 1;

    private final RecentColumnContract.View view;

    public RecentColumnPresenter(RecentColumnContract.View view) {
        this.view = view;
    }

    /** Shows the columns cached by the last load. */
    public void start() {
        view.showColumns(HomePageCaCheHelper.getInstance().getRecentColumn());
    }

    /** Loads the columns of the current city; a good answer is cached and shown. */
    public void loadColumns() {
        APIService.createService(HomePageApiService.class)
                .getRecentColumn(CityConfigCacheHelper.getInstance().getCurrentCityId(), COLUMN_COUNT, CLIENT_STYLE_TYPE)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ColumnListBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<ColumnListBean> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0 && result.data != null) {
                            HomePageCaCheHelper.getInstance().saveRecentColumn(result.data);
                            view.showColumns(result.data);
                        }
                    }
                });
    }

    // The column bean carries no id or link yet, so the card's taps have nowhere to go.
    @Override
    public void openAllColumns(BaseActivity baseActivity) {
    }

    @Override
    public void openColumn(BaseActivity baseActivity, int position) {
    }

    @Override
    public void subscribeColumn(Context context, int position) {
    }
}
