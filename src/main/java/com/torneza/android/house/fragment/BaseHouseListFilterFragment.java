package com.torneza.android.house.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class BaseHouseListFilterFragment extends BaseFragment {
}
