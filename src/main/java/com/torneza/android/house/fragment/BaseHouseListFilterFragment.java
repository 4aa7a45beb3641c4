package com.torneza.android.house.fragment;

public class BaseHouseListFilterFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
