package com.torneza.android.tradedhouse.fragment;

import android.support.v4.app.Fragment;
import com.torneza.middlewarelibrary.base.BaseFragment;

public class TradedSameHouseListFilterFragment extends BaseFragment {
    public static Fragment newInstance(int value) {
        return null;
    }
}
