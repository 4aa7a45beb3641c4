package com.torneza.android.tradedhouse.fragment;

public class TradedHouseListFilterFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
