package com.torneza.android.tradedhouse.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class TradedHouseListFilterFragment extends BaseFragment {
}
