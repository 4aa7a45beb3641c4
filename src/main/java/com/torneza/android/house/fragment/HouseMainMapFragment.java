package com.torneza.android.house.fragment;

public class HouseMainMapFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public void hideHouseList() {
    }
    public void setArguments(android.os.Bundle p0) {
    }
    public void setInfoType(int p0) {
    }
}
