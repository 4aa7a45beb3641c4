package com.torneza.android.map.view;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class MapRentHouseListFragment extends BaseFragment {
    public static MapRentHouseListFragment newInstance(String value, String value2, String value3) {
        return null;
    }
    public void setTimeCost(String timeCost) {
    }
}
