package com.torneza.android.datachannel.fragment;

public class NoPriceDataChannelPriceRankFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
