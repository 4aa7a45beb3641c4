package com.torneza.android.map.view;

public class MapRentHouseListFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public static com.torneza.android.map.view.MapRentHouseListFragment newInstance(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        return null;
    }
    public void setTimeCost(java.lang.String p0) {
    }
}
