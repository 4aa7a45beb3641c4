/*
 * The constructor registers itself with the view, so creating the presenter is enough to pair the
 * two. Each call to start sends one request for the city current at that moment. The callback
 * saves fresh data first and then always reads the cache back. The view therefore gets new filters
 * on success, the previously cached ones on failure, and no call at all when neither exists.
 */
package com.torneza.android.rentalhouse.presenter;

import com.torneza.android.rentalhouse.RentalHouseCacheHelper;
import com.torneza.android.secondhouse.contract.FilterMenuViewContract;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

/**
 * Loads the current city's rental filters (house/zufang/filters) into a rental list's filter bar and keeps them in the
 * city's cache; without an answer the bar gets the cached ones.
 */
public class RentFilterMenuPresenterImpl implements FilterMenuViewContract.Presenter {
    private final FilterMenuViewContract.View view;

    public RentFilterMenuPresenterImpl(FilterMenuViewContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        APIService.createService(NetApiService.class)
                .getRentalHouseFilters(CityConfigCacheHelper.getInstance().getCurrentCityId())
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<FilterConfigData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<FilterConfigData> result, Response<?> raw, Throwable error) {
                        // A failure, or an answer without data, skips the save and leaves the
                        // previous cache untouched.
                        if (result != null && result.data != null) {
                            RentalHouseCacheHelper.getInstance().saveFilterData(result.data);
                        }
                        // Reading back from the cache, rather than using result.data, lets success
                        // and failure share one path to the view.
                        FilterConfigData filters = RentalHouseCacheHelper.getInstance().loadFilterData();
                        // With no cached filters the view is never called, so it keeps whatever it
                        // showed before.
                        if (filters != null) {
                            view.onFilterDataLoaded(filters);
                        }
                    }
                });
    }
}
