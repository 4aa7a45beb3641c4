package com.torneza.android.datachannel.fragment;

public class SeeAllHouseDealFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
