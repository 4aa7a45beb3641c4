/*
 * Loads house groups and the filter for the second-hand map through MapApiService, on an IO thread
 * with results on the main thread. fetchHouses marks loading while a request runs and passes a
 * good answer to the base's handleSearchResult. loadFilter refreshes the filter cached under
 * PREF_KEY and shown in filterView. Both kinds of request join one CompositeSubscription, so
 * release drops any still pending before the base presenter releases.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.MapSearchResult;
import com.torneza.android.map.net.MapApiService;
import com.torneza.android.map.util.FilterCacheUtil;
import com.torneza.android.map.view.LJMapView;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Map of second-hand houses: loads the house groups of the visible area and the map's filter.
 */
public class SecdMapShowPresenter extends BaseMapHouseShowPresenter {
    /**
     * The same key as in SecdSubwayShowPresenter, so both maps read and write one cached filter
     * and its sign.
     */
    private static final String PREF_KEY = "pref_map_secd";

    /**
     * Holds every request of this presenter. clear in release unsubscribes them all and leaves the
     * composite usable for later adds.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SecdMapShowPresenter(Context context, LJMapView mapView, TipTextView tipView, SlidingUpPanelLayout panelLayout, LinearLayout bottomLayout) {
        super(context, mapView, tipView, panelLayout, bottomLayout);
    }

    @Override
    public void fetchHouses(final Context context, Map<String, String> options, final boolean showToast) {
        // Set before the call and reset in both onNext and onError.
        loading = true;
        subscriptions.add(APIService.createService(MapApiService.class).getSecdSearch(options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultDataInfo<MapSearchResult>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<MapSearchResult> result) {
                        // A failed answer leaves the drawn markers as they are.
                        if (result != null && result.getErrno() == 0 && result.getData() != null) {
                            handleSearchResult(context, result.getData(), showToast);
                        }
                        loading = false;
                        // Recorded even when the answer failed. lastGroupType therefore follows
                        // groupType as it stands when the latest answer arrives, whether or not
                        // that answer was drawn.
                        lastGroupType = groupType;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first. Then the loading flag is
                        // freed and the default tip is shown.
                        super.onError(e);
                        loading = false;
                        showDefaultTip();
                    }
                }));
    }

    /**
     * Asks for the filter with the sign of the cached one; a signed answer replaces the cache,
     * anything else keeps it.
     */
    @Override
    public void loadFilter() {
        subscriptions.add(APIService.createService(MapApiService.class)
                .getSecdMapFilter(CityConfigCacheHelper.getInstance().getCurrentCityIdString(), FilterCacheUtil.getFilterSign(PREF_KEY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultDataInfo<FilterBean>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<FilterBean> result) {
                        // Only a signed filter is saved and shown. Saving it before setFilterData
                        // means the next loadFilter sends this filter's sign.
                        if (result != null && result.data != null && result.data.getSign() != null) {
                            FilterCacheUtil.saveFilter(PREF_KEY, result.data);
                            filterView.setFilterData(result.data);
                        }
                    }
                }));
    }


    @Override
    public void release() {
        // Cleared before super.release, so no pending answer reaches views the base has already
        // released.
        subscriptions.clear();
        super.release();
    }
}
