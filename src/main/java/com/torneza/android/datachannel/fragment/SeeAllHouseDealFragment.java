package com.torneza.android.datachannel.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class SeeAllHouseDealFragment extends BaseFragment {
}
