/*
 * Commute house map: filter options and house groups are fetched through APIService observables,
 * subscribed on the io scheduler and delivered on the Android main thread, with the endpoint
 * chosen by mapType. A CommuteFilterBean carries the commute destination (coordinates, name and
 * type); applyFilter moves the map there and sets needsRefresh, and the next
 * onMapStatusChangeFinish fetches with that flag as its clear argument. Each successful response
 * goes to handleSearchResult, and when the marker list was replaced the destination marker is
 * added again. Selecting a POI swaps a house-list fragment into the sliding panel, and every
 * subscription is held in one CompositeSubscription that onReset clears.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.Marker;
import com.torneza.android.R;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.android.map.model.LJMapStatus;
import com.torneza.android.map.model.LJMarker;
import com.torneza.android.map.model.MapSearchResult;
import com.torneza.android.map.net.MapApiService;
import com.torneza.android.map.util.FilterCacheUtil;
import com.torneza.android.map.util.MapBoundUtil;
import com.torneza.android.map.util.MapMarkerUtil;
import com.torneza.android.map.util.MapZoomUtil;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapRentHouseListFragment;
import com.torneza.android.map.view.MapSecondHouseListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 通勤找房地图show
 */
public class CommuteMapShowPresenter extends BaseMapHouseShowPresenter {

    /**
     * 0 selects second-hand endpoints and 1 or 200 selects rent endpoints; for any other value
     * loadFilter does nothing and fetchHouses returns without a request.
     */
    private int mapType = 0;

    /**
     * loadFilter assigns this immediately before subscribeFilter reads it, so the two are always
     * called in that order.
     */
    private Observable<BaseResultDataInfo<FilterBean>> filterObservable;
    /**
     * Bound recorded at the last status change; applyFilter compares against it to tell whether
     * the map is already at the target.
     */
    private LJMapBound lastBound = new LJMapBound();

    /**
     * It is final and cleared rather than unsubscribed, so after onReset it still accepts new
     * subscriptions.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    CommuteFilterBean filter;

    public CommuteMapShowPresenter(Context context, LJMapView mapView, TipTextView tipView, SlidingUpPanelLayout panelLayout, LinearLayout secondBottomTab, int mapType, CommuteFilterBean commuteFilterBean) {
        super(context, mapView, tipView, panelLayout, secondBottomTab);
        this.mapType = mapType;
        this.filter = commuteFilterBean;
    }

    @Override
    public void onTipRetry() {
        mapView.setMarkerClickListener(this);
        mapView.setMapStatusChangeListener(this);
        mapView.setLocationListener(this);
        mapView.startLocating();
        // After a retry the listeners are registered again and the current filter is re-applied,
        // which moves the map back to the destination and reloads.
        applyFilter(filter);
    }

    @Override
    public void loadFilter() {
        switch (mapType) {
            case 0: // 二手房
                // The city id and the sign of the cached filter under the same pref key are sent
                // along with the request.
                filterObservable = APIService.createService(MapApiService.class).getSecdMapFilter(CityConfigCacheHelper.getInstance().getCurrentCityIdString(), FilterCacheUtil.getFilterSign("pref_map_secd"));
                subscribeFilter("pref_map_secd");
                break;
            case 1: // 租房
            case 200:
                filterObservable = APIService.createService(MapApiService.class).getRentMapFilter(CityConfigCacheHelper.getInstance().getCurrentCityIdString(), FilterCacheUtil.getFilterSign("pref_map_rent"));
                subscribeFilter("pref_map_rent");
                break;
        }
    }

    private void subscribeFilter(final String prefKey) {
        Subscription subscription = filterObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<BaseResultDataInfo<FilterBean>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<FilterBean> result) {
                        handleFilterResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a request error the cached filter for this pref key is shown instead,
                        // so the filter view still gets data.
                        if (filterView != null) {
                            filterView.onFilterHide();
                            filterView.setFilterData(FilterCacheUtil.getFilter(prefKey));
                        }
                    }

                    public void handleFilterResult(BaseResultDataInfo<FilterBean> result) {
                        // A null result, null data or null sign falls back to the cache. Otherwise
                        // the fresh filter is shown and saved under prefKey, so later failures
                        // reuse it.
                        if (result == null || result.data == null || result.data.getSign() == null) {
                            if (filterView != null) {
                                filterView.onFilterHide();
                                filterView.setFilterData(FilterCacheUtil.getFilter(prefKey));
                            }
                        } else {
                            if (filterView != null) {
                                filterView.onFilterHide();
                                filterView.setFilterData(result.data);
                            }

                            FilterCacheUtil.saveFilter(prefKey, result.data);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void fetchHouses(final Context context, Map<String, String> params, final boolean clear) {
        Observable<BaseResultDataInfo<MapSearchResult>> observable;
        MapApiService service = APIService.createService(MapApiService.class);
        switch (mapType) {
            case 0:
                observable = service.getCommuteSecdSearch(params);
                break;
            case 1:
            case 200:
                observable = service.getCommuteRentSearch(params);
                break;
            // Unknown types send no request and leave loading unchanged.
            default:
                return;
        }
        loading = true;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<BaseResultDataInfo<MapSearchResult>>() {

                    @Override
                    public void onNext(BaseResultDataInfo<MapSearchResult> result) {
                        handleSearchResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The no-network tip is shown, and tapping it leads through onTipClick to
                        // onTipRetry.
                        showDefaultTip();
                    }

                    public void handleSearchResponse(BaseResultDataInfo<MapSearchResult> result) {
                        // Only errno 0 with data updates the markers, but the bookkeeping below
                        // runs for every response delivered to onNext.
                        if (result != null && result.getErrno() == 0 && result.getData() != null) {
                            handleSearchResult(context, result.getData(), clear);
                        }
                        loading = false;
                        // Recording the group just loaded lets the next group comparison see it.
                        lastGroupType = groupType;
                        if (listReplaced) {
                            //重置list重新添加当前位置marker
                            addPoiMarker(filter.getLatitude(), filter.getLongitude(), filter.getPoiName());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void selectPoi(Marker marker, MapSearchResult.PoiDetailBean bean) {
        // The base selection runs first; then the marker icon is refreshed and the title bar shows
        // the POI's name.
        super.selectPoi(marker, bean);
        updateMarkerIcon(context, marker, bean.getName(), bean.getDesc());
        showTitleBarFilter(bean.getName());
        switch (mapType) {
            case 0:
                // The panel's filter view is closed, reset and emptied before it is handed to the
                // new fragment, so the menu of the previously selected POI does not carry over;
                // the current condition is passed to the list.
                MapSecondHouseListFragment secondHouseListFragment = MapSecondHouseListFragment.newInstance(bean.getName(), bean.getId(), condition);
                HouseListFilterView mHouseListFilterView = (HouseListFilterView) panelLayout.findViewById(R.id.sliding_panel_filter);
                mHouseListFilterView.closeMenu();
                mHouseListFilterView.resetFilter();
                if (mHouseListFilterView.getFilterContainer() != null) {
                    mHouseListFilterView.getFilterContainer().removeAllViews();
                }
                secondHouseListFragment.setFilterView(mHouseListFilterView);
                // The fragment receives the POI's commute time cost.
                secondHouseListFragment.setTimeCost(bean.getTimeCost());
                ((BaseActivity) context).replaceFragment(R.id.sliding_panel_list, secondHouseListFragment, false);
                break;
            case 1:
            case 200:
                MapRentHouseListFragment rentHouseListFragment = MapRentHouseListFragment.newInstance(bean.getName(), bean.getId(), condition);
                rentHouseListFragment.setTimeCost(bean.getTimeCost());
                HouseListFilterView mHouseListFilterView2 = (HouseListFilterView) panelLayout.findViewById(R.id.sliding_panel_filter);
                mHouseListFilterView2.closeMenu();
                mHouseListFilterView2.resetFilter();
                if (mHouseListFilterView2.getFilterContainer() != null) {
                    mHouseListFilterView2.getFilterContainer().removeAllViews();
                }
                rentHouseListFragment.setFilterView(mHouseListFilterView2);
                ((BaseActivity) context).replaceFragment(R.id.sliding_panel_list, rentHouseListFragment, false);
                break;
        }
    }

    @Override
    public void search(String search) {
        condition = search;
        // The stored bound and group are reused with clear set to true, so the markers are
        // replaced with the filtered results.
        fetchHouses(context, netHelper.getCommuteMapReqParams(bound, groupType, condition, filter), true);
        enabled = true;
    }

    public void applyFilter(CommuteFilterBean filter) {
        pause();
        // Community zoom is the default; a destination of type 2 uses bizcircle zoom instead.
        Float defaultZoom = MapZoomUtil.getDistrictZoomForType("community");
        // 商圈
        if (filter.getType() == 2) {
            defaultZoom = MapZoomUtil.getDistrictZoomForType("bizcircle");
        }
        mapView.animateToCoordinate(new Coordinate(filter.getLatitude(), filter.getLongitude()),
                defaultZoom);
        this.filter = filter;
        // The flag makes the next onMapStatusChangeFinish fetch with clear true, replacing the
        // markers around the new destination.
        needsRefresh = true;
        // If the map is already at this bound and zoom, the handler is called directly, so
        // applying a filter for the place already shown still reloads.
        if (lastBound.equals(MapBoundUtil.getMapBound(mapView, 1.0)) &&
                defaultZoom == mapView.getZoom()) {
            onMapStatusChangeFinish((LJMapStatus) null);
        }
        enabled = true;
    }

    @Override
    public void loadHouseGroup(String groupType) {
        this.groupType = groupType;
        bound = MapBoundUtil.getMapBound(mapView, 1.0);
        requestHouses(netHelper.getCommuteMapReqParams(bound, this.groupType, condition, filter));
        needsRefresh = false;
    }

    @Override
    public void onMapStatusChangeFinish(LJMapStatus mapStatus) {
        bound = MapBoundUtil.getMapBound(mapView, 1.0);
        // lastBound is remembered only so that applyFilter can compare against it.
        lastBound = MapBoundUtil.getMapBound(mapView, 1.0);
        // The group comes from the zoom level alone, the same mapping that getZoomGroup and
        // getZoomScale use.
        groupType = MapZoomUtil.getTypeForZoomLevel(mapView.getZoom());
        clearIfGroupChanged();
        // A fetch runs every time the map settles, but clear is true only after applyFilter or a
        // channel change has set needsRefresh, and the flag is reset here.
        fetchHouses(context, netHelper.getCommuteMapReqParams(bound, groupType, condition, filter), needsRefresh);
        needsRefresh = false;
    }

    @Override
    public float getZoomScale(float zoom) {
        return MapZoomUtil.getZoomOffsetForLevel(zoom);
    }

    @Override
    public String getZoomGroup(float zoom) {
        return MapZoomUtil.getTypeForZoomLevel(zoom);
    }

    private void addPoiMarker(double lat, double lng, String poiName) {
        List<LJMarker> markerList = new ArrayList<>();
        LJMarker marker = new LJMarker();
        marker.setPos(new Coordinate(lat, lng));
        marker.setView(MapMarkerUtil.createTextMarkerView(context, poiName));
        markerList.add(marker);
        mapView.addMarkersWithAnchor(markerList, 1.0F);
    }

    @Override
    public void onReset() {
        // Reached through resetFilterText; it cancels the pending filter and house requests.
        subscriptions.clear();
    }
}
