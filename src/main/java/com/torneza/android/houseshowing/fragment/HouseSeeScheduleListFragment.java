package com.torneza.android.houseshowing.fragment;

public class HouseSeeScheduleListFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public static com.torneza.android.houseshowing.fragment.HouseSeeScheduleListFragment newInstance() {
        return null;
    }
}
