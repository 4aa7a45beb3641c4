package com.torneza.android.map.view;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class MapSecondHouseListFragment extends BaseFragment {
    public static MapSecondHouseListFragment newInstance(String value, String value2, String value3) {
        return null;
    }
    public void setTimeCost(String timeCost) {
    }
}
