/*
 * Builds a second-hand-house filter bar from a loaded filter config and passes the user's choices
 * on to a SecondHandHouseFilterListener. Once setPresenter starts the presenter,
 * onFilterDataLoaded creates one option card for each check filter present (price, room, more). It
 * gives their titles and cards to HouseListFilterView, adds a sort view when sort filters exist,
 * and signals onFilterReady. Each tab selection callback forwards the choice, retitles the tab and
 * closes the open menu. restoreFilterState replays a saved request onto the tabs and cards.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.secondhouse.contract.FilterMenuViewContract;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.view.HouseListFilterView;

import java.util.ArrayList;
import java.util.List;

public class CommunitySecondHouseFilterView implements FilterMenuViewContract.View, FilterMenuUpdtateListener {

    private Context context;
    private SecondHandHouseFilterListener listener;
    private HouseListFilterView filterView;

    private FilterPriceOptionsView priceOptionsView;
    private FilterRoomOptionsView roomOptionsView;
    private FilterMoreOptionsView moreOptionsView;
    private SecondHouseSortView sortView;

    /**
     * Kept after loading because restoreFilterState reads the more tab's title from it.
     */
    private FilterConfigData.CheckFiltersBean checkFilters;

    /**
     * cards and cardTitles are index-aligned: entry i of each becomes tab i of the filter bar.
     */
    private List<View> cards = new ArrayList<>();
    private List<String> cardTitles = new ArrayList<>();

    private FilterMenuViewContract.Presenter presenter;

    public CommunitySecondHouseFilterView(HouseListFilterView filterView, SecondHandHouseFilterListener listener) {
        this.filterView = filterView;
        this.context = filterView.getContext();
        this.listener = listener;
    }

    @Override
    public void onFilterDataLoaded(FilterConfigData filterData) {
        applyFilterData(filterData);
    }

    @Override
    public void setPresenter(FilterMenuViewContract.Presenter presenter) {
        this.presenter = presenter;
        // The field is assigned before start so that any callback start triggers already finds the
        // presenter set.
        this.presenter.start();
    }

    private void applyFilterData(FilterConfigData data) {
        checkFilters = data.getCheck_filters();
        // With no check filters, no menus are built and onFilterReady is never called.
        if (checkFilters == null) {
            return;
        }
        if (checkFilters.getPrice() != null) {
            priceOptionsView = new FilterPriceOptionsView(context, this);
            addFilterCard(priceOptionsView, checkFilters, checkFilters.getPrice().getName());
        }
        if (checkFilters.getRoom() != null) {
            roomOptionsView = new FilterRoomOptionsView(context, this);
            addFilterCard(roomOptionsView, checkFilters, checkFilters.getRoom().getName());
        }

        if (checkFilters.getMore() != null) {
            moreOptionsView = new FilterMoreOptionsView(context, this);
            addFilterCard(moreOptionsView, checkFilters, checkFilters.getMore().getName());
        }

        // Tabs follow the order cards were added. For example, with only price and more
        // configured, more becomes tab 1.
        filterView.setFilterMenus(cardTitles, cards, null);

        if (data.getSort_filters() != null) {
            sortView = new SecondHouseSortView(context, this);
            sortView.bindData(data);
            // The sort view is added as a direct child of the filter bar, not as a menu tab, so it
            // never shifts tab indices.
            filterView.addView(sortView);
        }

        // Reached whenever check filters exist, even if none of price, room or more produced a
        // card.
        listener.onFilterReady();
    }

    /**
     * The lists are never cleared, so a second onFilterDataLoaded call appends another set of tabs.
     */
    private void addFilterCard(BaseViewCard card, FilterConfigData.CheckFiltersBean checkFiltersBean, String title) {
        card.bindData(checkFiltersBean);
        cardTitles.add(title);
        cards.add(card);
    }

    /**
     * No area card is built by this view, so area and nearby choices have nothing to handle here.
     */
    @Override
    public void onMultiFilterSelected(String value, String value2, String value3, String value4, String name) {
    }

    @Override
    public void onNearbySelected(String key, String name) {
    }

    @Override
    public void onPriceSelected(String value, String name) {
        // The listener receives (name, value), the reverse of this method's parameter order; room
        // and more do the same.
        listener.onPriceSelected(name, value);
        filterView.updateTabTitle(value, name);
        filterView.closeMenu();
    }

    @Override
    public void onRoomSelected(String value, String name, String key) {
        listener.onRoomSelected(name, value, key);
        filterView.updateTabTitle(value, name);
        filterView.closeMenu();
    }

    @Override
    public void onMoreSelected(String value, String name, String valueReq) {
        listener.onMoreSelected(name, value, valueReq);
        filterView.updateTabTitle(value, name);
        filterView.closeMenu();
    }

    @Override
    public void onSortSelected(String value, String name) {
        // Sort forwards only the name: no tab is retitled and no menu is closed, since the sort
        // view is not one of the menu tabs.
        listener.onOrderSelected(name);
    }

    @Override
    public void onCommunityMenuUpdate(String value, String name, String valueReq) {
        // Here the tab is retitled before the listener is told, the opposite order from the price,
        // room and more handlers.
        filterView.updateTabTitle(value, name);
        listener.onCommunitySelected(name, valueReq);
        filterView.closeMenu();
    }

    /**
     * Fixed tab indices 0, 1 and 2 assume price, room and more were all in the config.
     * onFilterDataLoaded must already have created the option views.
     */
    public void restoreFilterState(SecondHandHosueListRequest request) {
        if (request == null) {
            return;
        }
        // A tab is restored only when both its display text and request value are non-empty. For
        // example, priceRequest set with housePriceText empty leaves tab 0 untouched.
        if (!TextUtils.isEmpty(request.housePriceText) && !TextUtils.isEmpty(request.priceRequest)) {
            filterView.setTabTitle(0, request.housePriceText, request.priceRequest);
            priceOptionsView.restoreFromRequest(request);
        }
        if (!TextUtils.isEmpty(request.roomTabText) && !TextUtils.isEmpty(request.roomRequest)) {
            filterView.setTabTitle(1, request.roomTabText, request.roomRequest);
            roomOptionsView.restoreFromRequest(request);
        }
        if (!TextUtils.isEmpty(request.moreRequest) && !TextUtils.isEmpty(request.tagsText)) {
            // Unlike price and room, the more tab takes its title from the config name, not from
            // saved text; tagsText only decides whether it is restored.
            filterView.setTabTitle(2, checkFilters.getMore().getName(), request.moreRequest);
            moreOptionsView.restoreFromRequest(request);
        }
    }
}
