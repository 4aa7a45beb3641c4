/*
 * A fragment type built on the app's BaseFragment, with a static factory method.
 */
package com.torneza.android.houseshowing.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class HouseSeeScheduleListFragment extends BaseFragment {
    public static HouseSeeScheduleListFragment newInstance() {
        return null;
    }
}
