package com.torneza.android.homepage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.UrlSchemeUtils;

import retrofit2.Response;

/**
 * The home page's card of recently updated columns: shows the cached list, then the current one.
 */
public class RecentColumnPresenter implements RecentColumnContract.Presenter {
    /** How many columns the card asks for, and the card style the server formats them for. */
    private static final int COLUMN_COUNT = 10;
    private static final int CLIENT_STYLE_TYPE = 1;

    private final RecentColumnContract.View view;
    /** The list the card shows. */
    private ColumnListBean columns;

    public RecentColumnPresenter(RecentColumnContract.View view) {
        this.view = view;
    }

    /** Shows the columns cached by the last load. */
    public void start() {
        columns = HomePageCaCheHelper.getInstance().getRecentColumn();
        view.showColumns(columns);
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
                            columns = result.data;
                            view.showColumns(result.data);
                        }
                    }
                });
    }

    /** Opens the page of all columns that the last list named. */
    @Override
    public void openAllColumns(BaseActivity baseActivity) {
        if (columns != null && !TextUtils.isEmpty(columns.getAllLmUrl())) {
            UrlSchemeUtils.openUrl(columns.getAllLmUrl(), baseActivity);
        }
    }

    /** Opens the page of the column at this position of the shown list. */
    @Override
    public void openColumn(BaseActivity baseActivity, int position) {
        if (columns != null && position < columns.getList().size()) {
            UrlSchemeUtils.openUrl(columns.getList().get(position).getLmList(), baseActivity);
        }
    }

    /** Subscribes to (or, when subscribed, leaves) the column at this position, then reloads the list. */
    @Override
    public void subscribeColumn(Context context, int position) {
        if (columns == null || position >= columns.getList().size()) {
            return;
        }
        APIService.createService(HomePageApiService.class).subscribleCloumn(columns.getList().get(position).getLmId())
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<JsonObject>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<JsonObject> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        if (result != null && result.errno == 0) {
                            loadColumns();
                        }
                    }
                });
    }
}
