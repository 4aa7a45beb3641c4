package com.torneza.android.house.fragment;

import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/** Map mode of the house list: the list kind it shows and the houses handed over from the list. */
public class HouseMainMapFragment extends BaseFragment {
    private int infoType;
    private final List<HouseListBean> houses = new ArrayList<HouseListBean>();

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setHouseList(List<HouseListBean> list) {
        houses.clear();
        if (list != null) {
            houses.addAll(list);
        }
    }

    public List<HouseListBean> getHouseList() {
        return houses;
    }

    /** Drops the houses handed over from the list. */
    public void hideHouseList() {
        houses.clear();
    }
}
