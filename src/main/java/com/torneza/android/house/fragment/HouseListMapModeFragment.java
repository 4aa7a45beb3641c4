package com.torneza.android.house.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class HouseListMapModeFragment extends BaseFragment {
    public void hideHouseList() {
    }
}
