package com.torneza.android.house.fragment;

public class HouseListMapModeFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public void hideHouseList() {
    }
}
