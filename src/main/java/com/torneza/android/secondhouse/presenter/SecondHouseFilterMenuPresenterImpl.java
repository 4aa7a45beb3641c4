/*
 * The presenter wires itself into the view in its constructor, then each start() call requests the
 * filter config for whatever city CityConfigCacheHelper reports at that moment. Only a response
 * that carries data reaches the view; on a failed or empty answer the view hears nothing and keeps
 * whatever tabs it already had.
 */
package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.contract.FilterMenuViewContract;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService$SecondHouse;

import retrofit2.Response;

/**
 * Loads the current city's second-hand filters (house/ershoufang/filters) into a list's filter bar, which builds its
 * tabs from them.
 */
public class SecondHouseFilterMenuPresenterImpl implements FilterMenuViewContract.Presenter {
    private final FilterMenuViewContract.View view;

    public SecondHouseFilterMenuPresenterImpl(FilterMenuViewContract.View view) {
        this.view = view;
        // Registering inside the constructor means the view holds this presenter as soon as the
        // object exists, before any call to start().
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The city id is read at call time, not cached, so a later start() after the current city
        // changes loads that city's filters.
        APIService.createService(NetApiService$SecondHouse.class)
                .getSecondHouseFilters(CityConfigCacheHelper.getInstance().getCurrentCityId())
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<FilterConfigData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<FilterConfigData> result, Response<?> raw, Throwable error) {
                        // There is no else branch: a missing result or data is dropped without any
                        // callback to the view.
                        if (result != null && result.data != null) {
                            view.onFilterDataLoaded(result.data);
                        }
                    }
                });
    }
}
