package com.torneza.android.map.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.house.fragment.MapHouseListFragment;
import com.torneza.view.HouseListFilterView;

/**
 * Rental houses of a place picked on the commute map, listed in the map's sliding panel under the
 * panel's filter bar; the title shows the place and the commute time to it.
 */
public class MapRentHouseListFragment extends MapHouseListFragment {
    private HouseListFilterView filterView;
    private String timeCost;

    public static MapRentHouseListFragment newInstance(String name, String id, String condition) {
        MapRentHouseListFragment fragment = new MapRentHouseListFragment();
        fragment.setArguments(MapSecondHouseListFragment.buildArguments(MapSecondHouseListFragment.TYPE_RENT, name, id, condition));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        MapSecondHouseListFragment.showTitle(v, getArguments().getString("communityName"), timeCost);
        if (filterView != null) {
            filterView.setVisibility(View.VISIBLE);
        }
        return v;
    }

    /**
     * The panel's filter bar, shown above this list.
     */
    public void setFilterView(HouseListFilterView filterView) {
        this.filterView = filterView;
    }

    /**
     * 通勤时间, shown after the place's name.
     */
    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }
}
