package com.torneza.android.house.fragment;

import android.os.Bundle;
import com.torneza.middlewarelibrary.base.BaseFragment;

public class HouseMainMapFragment extends BaseFragment {
    public void hideHouseList() {
    }
    public void setArguments(Bundle arguments) {
    }
    public void setInfoType(int infoType) {
    }
}
