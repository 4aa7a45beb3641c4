/*
 * Builds the rent-house filter bar inside a HouseListFilterView and relays choices from its option
 * panels to a SecondHandHouseFilterListener. setPresenter stores and starts the presenter. When
 * config arrives, onFilterDataLoaded creates the area, price, room and more panels in that order,
 * each only if its section exists, and registers their titles and views with the container. Each
 * panel reports back through the callbacks here, which mostly update the tab text, forward to
 * filterListener and close the menu. resetFilters and restoreFilters address tabs by the fixed
 * indexes 0 to 3.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.torneza.android.MyApplication;
import com.torneza.android.secondhouse.contract.FilterMenuViewContract;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.secondhouse.view.FilterAreaOptionsView;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.HouseListFilterView;

import java.util.ArrayList;
import java.util.List;

public class RentHouseFilterView implements FilterMenuViewContract.View, FilterMenuUpdtateListener {

    private HouseListFilterView filterContainer;
    private RentHouseSortView sortView;
    private Context context;
    private FilterMenuViewContract.Presenter presenter;
    private FilterConfigData.CheckFiltersBean checkFilters;
    private FilterAreaOptionsView areaOptionsView;
    private FilterRentHousePriceOptionsView priceOptionsView;
    private FilterRentRoomOptionsView roomOptionsView;
    private FilterRentMoreOptionsView moreOptionsView;
    /**
     * filterViews and filterTitles are parallel lists: entry n of each describes the same tab.
     */
    private List<View> filterViews = new ArrayList<>();
    private List<String> filterTitles = new ArrayList<>();
    private SecondHandHouseFilterListener filterListener;

    public RentHouseSortView getSortView() {
        return sortView;
    }

    public RentHouseFilterView(HouseListFilterView container, SecondHandHouseFilterListener filterListener) {
        filterContainer = container;
        context = container.getContext();
        this.filterListener = filterListener;
    }

    @Override
    public void onFilterDataLoaded(FilterConfigData data) {
        setupFilters(data);
    }

    @Override
    public void setPresenter(FilterMenuViewContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.start();
    }

    private void setupFilters(FilterConfigData data) {
        checkFilters = data.getCheck_filters();
        if (checkFilters != null) {
            // A section missing from the config gets no panel and no tab, which moves later panels
            // to lower tab positions.
            if (checkFilters.getRegion() != null) {
                areaOptionsView = new FilterAreaOptionsView(context, this);
                addFilterCard(areaOptionsView, checkFilters, checkFilters.getRegion().getName());
            }
            if (checkFilters.getRentPrice() != null) {
                priceOptionsView = new FilterRentHousePriceOptionsView(context, this);
                addFilterCard(priceOptionsView, checkFilters, checkFilters.getRentPrice().getName());
            }
            if (checkFilters.getRentRoom() != null) {
                roomOptionsView = new FilterRentRoomOptionsView(context , this);
                addFilterCard(roomOptionsView, checkFilters, checkFilters.getRentRoom().getName());
            }
            if (checkFilters.getRentMore() != null) {
                moreOptionsView = new FilterRentMoreOptionsView(context, this);
                addFilterCard(moreOptionsView, checkFilters, checkFilters.getRentMore().getName());
            }
            // The menus are set before the sort view is added. onFilterReady fires only when
            // check filters exist.
            filterContainer.setFilterMenus(filterTitles, filterViews, null);

            if (data.getRent_sort_filters() != null) {
                // The sort view is bound with the whole config rather than the check filters, and
                // is added to the container outside the tab menus.
                sortView = new RentHouseSortView(context, this);
                sortView.bindData(data);
                filterContainer.addView(sortView);
            }
            filterListener.onFilterReady();
        }
    }

    private void addFilterCard(BaseViewCard card, FilterConfigData.CheckFiltersBean data, String tabName) {
        // Each card receives the whole check-filters bean; the room card, for one, reads its own
        // section through getRentRoom.
        card.bindData(data);
        filterTitles.add(tabName);
        filterViews.add(card);
    }

    @Override
    public void onMultiFilterSelected(String tabName, String value, String key, String optionsKeys, String optionsName) {
        // Shows value on the current tab, then passes all five values to onAreaSelected, with
        // value placed ahead of tabName in its order.
        filterContainer.updateCurrentTab(tabName, value);
        filterListener.onAreaSelected(value, tabName, key, optionsKeys, optionsName);
        filterContainer.closeMenu();
    }

    @Override
    public void onNearbySelected(String tabName, String radius) {
        // Needs both a known location and a non-empty radius. For example, radius "1000" gives
        // bounds from Tools.getBounds(longitude, latitude, 1000). Otherwise the current tab falls
        // back to the first title with no value, and no bounds are sent.
        if (MyApplication.getInstance().location != null && !TextUtils.isEmpty(radius)) {
            double[] bounds = buildRadiusBounds(radius, new LatLng(MyApplication.getInstance().location.getLatitude(), MyApplication.getInstance().location.getLongitude()));
            filterListener.onMapBoundsSelected(bounds);
            filterContainer.updateCurrentTab(tabName, radius);
        } else {
            filterContainer.updateCurrentTab(filterTitles.get(0), null);
        }
        filterContainer.closeMenu();
    }

    @Override
    public void onPriceSelected(String title, String value) {
        filterListener.onPriceSelected(value, title);
        filterContainer.updateCurrentTab(title, value);
        filterContainer.closeMenu();
    }

    @Override
    public void onRoomSelected(String tabName, String value, String key) {
        // Arguments are reordered to value, tabName, key for filterListener. From the room panel,
        // value holds the concatenated option keys and key holds the joined option names.
        filterListener.onRoomSelected(value, tabName, key);
        filterContainer.updateCurrentTab(tabName, value);
        filterContainer.closeMenu();
    }

    @Override
    public void onMoreSelected(String tabName, String value, String key) {
        filterListener.onMoreSelected(value, tabName, key);
        filterContainer.updateCurrentTab(tabName, value);
        filterContainer.closeMenu();
    }

    @Override
    public void onSortSelected(String tabName, String key) {
        // Sorting only forwards the key; the tab text and the menu are left as they are.
        filterListener.onOrderSelected(key);
    }

    @Override
    public void onCustomRangeSelected(String min, String max, String tabName) {
        // Only min is shown on the tab, while both min and max go to onCommunitySelected.
        filterContainer.updateCurrentTab(tabName, min);
        filterListener.onCommunitySelected(min, max);
        filterContainer.closeMenu();
    }

    /**
     * 计算经纬度范围
     */
    private double[] buildRadiusBounds(String radius, LatLng latLng) {
        // Integer.valueOf throws NumberFormatException for a radius that is not a whole number;
        // longitude is passed before latitude.
        return Tools.getBounds(latLng.longitude, latLng.latitude, Integer.valueOf(radius));
    }

    public void resetFilters() {
        // Resets only when all four sections exist, since tabs 0 to 3 are then area, price, room
        // and more; otherwise nothing happens.
        if (checkFilters == null || checkFilters.getRegion() == null || checkFilters.getRentPrice() == null || checkFilters.getRentRoom() == null || checkFilters.getRentMore() == null) {
        } else {
            filterContainer.updateTab(0, checkFilters.getRegion().getName(), null);
            filterContainer.updateTab(1, checkFilters.getRentPrice().getName(), null);
            filterContainer.updateTab(2, checkFilters.getRentRoom().getName(), null);
            filterContainer.updateTab(3, checkFilters.getRentMore().getName(), null);

            // Panels are reset with area indexes 0, 0, 0 and price option 0, and room and more are
            // cleared, all without calling filterListener.
            areaOptionsView.restoreSelection(0, 0, 0);
            priceOptionsView.selectPriceOption(0);
            roomOptionsView.clearSelection();
            moreOptionsView.clearAll();
        }
    }

    public void restoreFilters(RentHouseListRequest request) {
        if (request != null) {
            // A section is restored only when both its tab text and its request value are
            // non-empty. The tab shows the text with the request value, and then the panel
            // reselects its own options from the request.
            if (!TextUtils.isEmpty(request.areaTabText) && !TextUtils.isEmpty(request.areaRequest)) {
                filterContainer.updateTab(0, request.areaTabText, request.areaRequest);
                areaOptionsView.restoreFromRequest(request);
            }
            if (!TextUtils.isEmpty(request.housePriceText) && !TextUtils.isEmpty(request.priceRequest)) {
                filterContainer.updateTab(1, request.housePriceText, request.priceRequest);
                priceOptionsView.restoreFromRequest(request);
            }
            if (!TextUtils.isEmpty(request.roomTabText) && !TextUtils.isEmpty(request.roomRequest)) {
                filterContainer.updateTab(2, request.roomTabText, request.roomRequest);
                roomOptionsView.restoreFromRequest(request);
            }
            if (!TextUtils.isEmpty(request.moreRequest) && !TextUtils.isEmpty(request.moreTabText)) {
                filterContainer.updateTab(3, request.moreTabText, request.moreRequest);
                moreOptionsView.restoreFromRequest(request);
            }
        }
    }
}
