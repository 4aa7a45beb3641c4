package com.torneza.android.datachannel.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class NoPriceDataChannelPriceRankFragment extends BaseFragment {
}
