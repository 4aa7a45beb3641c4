package com.torneza.android.tradedhouse.fragment;

public class TradedSameHouseListFilterFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public static android.support.v4.app.Fragment newInstance(int p0) {
        return null;
    }
}
