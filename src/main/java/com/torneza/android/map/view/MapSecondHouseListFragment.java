package com.torneza.android.map.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.house.fragment.MapHouseListFragment;
import com.torneza.view.HouseListFilterView;

/**
 * Second-hand houses of a place picked on the commute map, listed in the map's sliding panel
 * under the panel's filter bar; the title shows the place and the commute time to it.
 */
public class MapSecondHouseListFragment extends MapHouseListFragment {
    /** List type codes of MapHouseListFragment. */
    static final int TYPE_SECOND = 101;
    static final int TYPE_RENT = 102;

    private HouseListFilterView filterView;
    private String timeCost;

    public static MapSecondHouseListFragment newInstance(String name, String id, String condition) {
        MapSecondHouseListFragment fragment = new MapSecondHouseListFragment();
        fragment.setArguments(buildArguments(TYPE_SECOND, name, id, condition));
        return fragment;
    }

    /**
     * The arguments MapHouseListFragment reads: the list type, the place's id and name; the map's
     * filter conditions go along under "condition".
     */
    static Bundle buildArguments(int type, String name, String id, String condition) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", type);
        bundle.putString("communityId", id);
        bundle.putString("communityName", name);
        bundle.putString("condition", condition);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showTitle(v, getArguments().getString("communityName"), timeCost);
        if (filterView != null) {
            filterView.setVisibility(View.VISIBLE);
        }
        return v;
    }

    static void showTitle(View v, String name, String timeCost) {
        if (!TextUtils.isEmpty(timeCost)) {
            ((TextView) v.findViewById(R.id.titleTextView)).setText(name + "  " + timeCost);
        }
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
