/*
 * Builds and drives the filter tabs and sort control above the second-hand house list. The config
 * handed to onFilterDataLoaded creates a card for each region, price, room and more section it
 * contains, passes the titles and cards to HouseListFilterView, and adds a sort view. Each card
 * reports choices back through the FilterMenuUpdtateListener methods here, which update the
 * current tab, forward the choice to SecondHandHouseFilterListener and close the menu.
 * resetFilters and restoreFromRequest address tabs by the fixed indexes 0 to 3 and use the card
 * fields directly.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.FilterMenuViewContract;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.HouseListFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房list 顶部筛选/排序
 */

public class SecondHouseFilterView implements FilterMenuViewContract.View,
        FilterMenuUpdtateListener {

    private Context context;

    private HouseListFilterView filterListView;

    /**
     * These are parallel lists: title i labels card i, in the order region, price, room, more, for
     * the sections that are present.
     */
    private List<View> filterCards = new ArrayList<>();
    private List<String> filterTitles = new ArrayList<>();

    private SecondHandHouseFilterListener filterListener;

    private SecondHouseSortView sortView;
    private SecondHouseSortView.SubcribeOnListener sortListener;
    private FilterMenuViewContract.Presenter presenter;

    private FilterCommunityOptionView communityFilterView;
    private FilterAreaOptionsView areaFilterView;
    private FilterPriceOptionsView priceFilterView;
    private FilterRoomOptionsView roomFilterView;
    private FilterMoreOptionsView moreFilterView;

    /**
     * Null until config arrives. restoreAreaTab, resetFilters and restoreFromRequest later read
     * tab names from it.
     */
    private FilterConfigData.CheckFiltersBean filtersData;

    public SecondHouseSortView getSortView() {
        return sortView;
    }

    public SecondHouseFilterView(HouseListFilterView filterListView,
                                 SecondHandHouseFilterListener filterListener,
                                 SecondHouseSortView.SubcribeOnListener sortListener) {
        this.filterListView = filterListView;
        this.context = filterListView.getContext();
        this.filterListener = filterListener;
        this.sortListener = sortListener;
    }

    @Override
    public void onFilterDataLoaded(FilterConfigData filterData) {
        buildFilters(filterData);
    }

    @Override
    public void setPresenter(FilterMenuViewContract.Presenter presenter) {
        // The presenter is started right away. Its config later arrives through onFilterDataLoaded.
        this.presenter = presenter;
        this.presenter.start();
    }

    private void buildFilters(FilterConfigData filterData) {

        filtersData = filterData.getCheck_filters();
        // Returns before initMenus and onFilterReady, so the listener is never told the menu
        // is ready.
        if (filtersData == null) {
            return;
        }
        // A card is created only when its section exists, so tab positions shift when one is
        // missing. For example, without a region section, price becomes tab 0.
        if (filtersData.getRegion() != null) {
            areaFilterView = new FilterAreaOptionsView(context, this);
            addFilterCard(areaFilterView, filtersData, filtersData.getRegion().getName());
        }

        if (filtersData.getPrice() != null) {
            priceFilterView = new FilterPriceOptionsView(context, this);
            addFilterCard(priceFilterView, filtersData, filtersData.getPrice().getName());
        }

        if (filtersData.getRoom() != null) {
            roomFilterView = new FilterRoomOptionsView(context, this);
            addFilterCard(roomFilterView, filtersData, filtersData.getRoom().getName());
        }

        if (filtersData.getMore() != null) {
            moreFilterView = new FilterMoreOptionsView(context, this);
            addFilterCard(moreFilterView, filtersData, filtersData.getMore().getName());
        }

        // Tabs exist only from this call on, and the third argument is passed as null.
        filterListView.setFilterMenus(filterTitles, filterCards, null);
        // The sort view is built from the whole config rather than the check filters, and it is
        // added to filterListView directly instead of as a tab.
        if (filterData.getSort_filters() != null) {
            sortView = new SecondHouseSortView(context, this);
            sortView.bindData(filterData);
            sortView.setSubscribeListener(sortListener);
            filterListView.addView(sortView);
        }
        // Reached only after every card and the sort view exist, so the listener can safely
        // restore state from this point.
        filterListener.onFilterReady();
    }

    private void addFilterCard(BaseViewCard view,
                               FilterConfigData.CheckFiltersBean filtersData,
                               String name) {
        // Each card receives the whole check-filter bean and reads its own section in bindData.
        view.bindData(filtersData);
        filterTitles.add(name);
        filterCards.add(view);
    }

    // ====================================================== filter click
    @Override
    public void onMultiFilterSelected(String name, String key, String prauseList,
                                      String prauseName, String displayText) {
        // The tab gets (name, key), while the listener receives key first, followed by name and
        // the other values.
        filterListView.updateCurrentTab(name, key);
        filterListener.onAreaSelected(key, name, prauseList, prauseName, displayText);
        filterListView.closeMenu();
    }

    @Override
    public void onNearbySelected(String name, String nearby) {
        // With no device location or an empty radius, tab 0 goes back to its config title and no
        // bounds are sent, but the menu still closes.
        if (MyApplication.getInstance().location == null
                || TextUtils.isEmpty(nearby)) {
            filterListView.updateCurrentTab(filterTitles.get(0), null);
        } else {
            // The bounds are built around the device's current location, with nearby used as the
            // radius.
            double[] region = toRegionBounds(nearby, new LatLng(MyApplication
                    .getInstance().location.getLatitude(), MyApplication.getInstance().location.getLongitude()));
            filterListener.onMapBoundsSelected(region);
            filterListView.updateCurrentTab(name, nearby);
        }
        filterListView.closeMenu();
    }

    @Override
    public void onPriceSelected(String name, String region) {
        filterListener.onPriceSelected(region, name);
        filterListView.updateCurrentTab(name, region);
        filterListView.closeMenu();
    }

    @Override
    public void onRoomSelected(String name, String priceRequest, String selectedItem) {
        // Here priceRequest carries the room key from FilterRoomOptionsView and selectedItem its
        // label. For several rooms, name is the multiple string.
        filterListener.onRoomSelected(priceRequest, name, selectedItem);
        filterListView.updateCurrentTab(name, priceRequest);
        filterListView.closeMenu();
    }

    @Override
    public void onMoreSelected(String name, String key, String displayText) {
        filterListener.onMoreSelected(key, name, displayText);
        filterListView.updateCurrentTab(name, key);
        filterListView.closeMenu();
    }

    @Override
    public void onSortSelected(String location, String cleared) {
        // Only cleared is forwarded, and location is not used.
        filterListener.onOrderSelected(cleared);
    }

    @Override
    public void onCommunityMenuUpdate(String communityKey, String displayText, String url) {
        filterListView.updateCurrentTab(communityKey, displayText);
        filterListener.onCommunitySelected(displayText, url);
        filterListView.closeMenu();
    }
    // ======================================================

    private double[] toRegionBounds(String radius, LatLng coord) {
        // Tools.getBounds takes longitude before latitude. Integer.valueOf throws
        // NumberFormatException when radius is not a whole number.
        return Tools.getBounds(coord.longitude, coord.latitude, Integer.valueOf(radius));
    }

    /**
     * Replaces tab 0 with a community card whose title count is options.size() - 1, so 6 options
     * show 5.
     */
    public void showCommunityFilter(SecondHouseListBean.CommuntiyFilters communtiyFilter) {
        communityFilterView = new FilterCommunityOptionView(context, this);
        communityFilterView.bindData(communtiyFilter);
        filterListView.setMenuView(communityFilterView, 0, String.format(context.getString(R.string.community_select_tab_title), communtiyFilter.options.size() - 1));
    }

    public void restoreAreaTab() {
        // Swaps back only when a community card was shown earlier and a region card exists. The
        // community field is kept afterwards, so later calls swap again.
        if (communityFilterView != null && areaFilterView != null) {
            filterListView.setMenuView(areaFilterView, 0, filtersData.getRegion().getName());
        }
    }

    public void resetFilters() {
        // Does nothing unless all four sections exist, which keeps indexes 0 to 3 matched to
        // region, price, room and more.
        if (filtersData == null || filtersData.getRegion() == null
                || filtersData.getPrice() == null
                || filtersData.getRoom() == null
                || filtersData.getMore() == null) {
            return;
        }
        filterListView
                .updateTab(0, filtersData.getRegion().getName(), null);
        filterListView
                .updateTab(1, filtersData.getPrice().getName(), null);
        filterListView
                .updateTab(2, filtersData.getRoom().getName(), null);
        filterListView
                .updateTab(3, filtersData.getMore().getName(), null);

        // Card selections are cleared directly, without the listener callbacks, so
        // SecondHandHouseFilterListener is not told of this reset.
        areaFilterView.restoreSelection(0, 0, 0);
        priceFilterView.setSelectedIndex(0);
        roomFilterView.setSelectedIndex(0);
        moreFilterView.clearSelection();
    }

    public void restoreFromRequest(SecondHandHosueListRequest request) {
        if (request == null) {
            return;
        }

        // Each section is restored only when both its tab text and request value are non-empty.
        // Sections are handled independently, so one empty pair leaves only that tab unchanged.
        if (!TextUtils.isEmpty(request.areaTabText)
                && !TextUtils.isEmpty(request.areaRequest)) {
            filterListView.updateTab(0, request.areaTabText,
                    request.areaRequest);
            areaFilterView
                    .restoreFromRequest(request);
        }

        if (!TextUtils.isEmpty(request.housePriceText)
                && !TextUtils.isEmpty(request.priceRequest)) {
            filterListView.updateTab(1, request.housePriceText,
                    request.priceRequest);
            priceFilterView.restoreFromRequest(request);
        }

        if (!TextUtils.isEmpty(request.roomTabText)
                && !TextUtils.isEmpty(request.roomRequest)) {
            filterListView.updateTab(2, request.roomTabText, request.roomRequest);
            roomFilterView.restoreFromRequest(request);
        }

        // The more tab keeps its config title, and tagsText only decides whether the restore runs.
        if (!TextUtils.isEmpty(request.moreRequest)
                && !TextUtils.isEmpty(request.tagsText)) {
            filterListView.updateTab(3,
                    filtersData.getMore().getName(),
                    request.moreRequest);
            moreFilterView.restoreFromRequest(request);
        }
    }
}
