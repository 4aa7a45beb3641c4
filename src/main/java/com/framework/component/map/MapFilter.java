/*
 * Builds and swaps the filter tabs of the map screen. The constructor requires the activity to
 * implement OnFilterSearchAction. It finds the FilterTabView by id, gives it the activity as
 * search action, and fills it with second-hand filters under the new-house titles. switchFilters
 * rebuilds the filterViews field through a build method, then hands titles and views to
 * replaceTabs. The build step must therefore run first, since replaceTabs reads the field the
 * builder just replaced. Each switch makes fresh views from FilterDataCreator. destroy detaches
 * the search action, and release drops the activity reference while filterTab stays usable.
 */
package com.framework.component.map;

import android.app.Activity;
import android.view.View;

import com.framework.component.module.filter.FilterDataCreator;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.interfaces.OnFilterSearchAction;
import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.FilterTabView;
import me.sytebex.filterview.view.MoreItemsFilterView;
import me.sytebex.filterview.view.PriceChooseView;

public class MapFilter {


    private OnFilterSearchAction searchAction;
    View anchorView;
    Activity activity;
    FilterTabView filterTab;
    List<View> filterViews;
    public MapFilter(Activity activity, View anchorView) {
        // Failing here in the constructor gives an IllegalStateException before any view is looked
        // up.
        if (!(activity instanceof OnFilterSearchAction)) {
            throw new IllegalStateException("activity not implements OnFilterSearchAction");
        }
        searchAction = (OnFilterSearchAction) activity;
        this.anchorView = anchorView;
        this.activity = activity;
        initFilterTab();
    }

    private void initFilterTab() {
        // The activity's layout must contain R.id.ll_filter, and it must be a FilterTabView.
        filterTab = (FilterTabView) activity.findViewById(R.id.ll_filter);
        filterTab.setOnFilterSearchAction(searchAction);
        filterTab.setTabsWithContent(
                FilterDataCreator.getInstance().getNewHouseTitles(),
                buildSecondHandFilters(),
                anchorView);
    }

    public void switchFilters(MapConfig.ContractType type) {
        List<String> filterParas = new ArrayList<>();
       // For NewHouse, neither branch runs: the titles stay an empty list and filterViews keeps
       // whatever was built last, and both are passed to replaceTabs.
       if(type == MapConfig.ContractType.SecondHouse) {
            filterParas = FilterDataCreator.getInstance().getNewHouseTitles();
            // The return value is ignored; switchFilters relies on the method also assigning the
            // filterViews field.
            buildSecondHandFilters();
        } else if(type == MapConfig.ContractType.RentHouse) {
            filterParas = FilterDataCreator.getInstance().getRentAreaTitles();
            buildRentFilters();
        }
        filterTab.replaceTabs(filterParas, filterViews);
    }

    public void hideFilters() {
       filterTab.hideContent();
    }

    /**
     * 构造二手房的筛选
     */
    private List<View> buildSecondHandFilters() {
        // Four views in tab order: area, price, room count and more. The order must match the
        // titles passed with them.
        filterViews = new ArrayList<>();
        CascadeListFilterView areaFilterView = FilterDataCreator.getInstance().createDistrictCascadeFilterView();
        PriceChooseView priceFilterView = FilterDataCreator.getInstance().createSecondHandPriceFilterView();
        CommonListView roomCountFilterView = FilterDataCreator.getInstance().createRoomCountFilterView(1);
        MoreItemsFilterView moruFilterView = FilterDataCreator.getInstance().createSecondHandMoreFilterView();

        filterViews.add(areaFilterView);
        filterViews.add( priceFilterView);
        filterViews.add( roomCountFilterView);
        filterViews.add(moruFilterView);

        return filterViews;
    }

    /**
     * 构造租房的筛选
     */
    public void buildRentFilters() {
        // Same tab order as the second-hand set, built from the rent-specific creators. This
        // method only sets the field and returns nothing.
        filterViews = new ArrayList<>();
        CascadeListFilterView areaFilterView = FilterDataCreator.getInstance().createDistrictCascadeFilterView();
        PriceChooseView priceFilterView = FilterDataCreator.getInstance().createRentPriceFilterView();
        CommonListView roomCountFilterView = FilterDataCreator.getInstance().createRentRoomCountFilterView(1);
        MoreItemsFilterView moruFilterView = FilterDataCreator.getInstance().createRentMoreFilterView();

        filterViews.add(areaFilterView);
        filterViews.add( priceFilterView);
        filterViews.add( roomCountFilterView);
        filterViews.add(moruFilterView);
    }
    public FilterTabView getFilterView() {
        return filterTab;
    }

    public void reset() {
        filterTab.resetTabs();
    }

    public void destroy() {
        // Clears the search action on the tab view, so its actions no longer reach the activity.
        filterTab.setOnFilterSearchAction(null);
    }

    public void applyFilters(HashMap<String, Object> filterParams) {
        filterTab.applySearchParams(filterParams);
    }

    /**
     * 释放资源
     */
    public void release() {
        // filterTab keeps its own reference, so tab methods still work after this; only
        // initFilterTab reads activity, and it runs only from the constructor.
        activity = null;
    }

    /**
     * Returns the same view as getFilterView.
     */
    public FilterTabView getFilterTab() {
        return filterTab;
    }
}
