package com.torneza.android.datachannel.fragment;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.bean.HousePriceTrend;

/**
 * The price rank of a region whose price figures are switched off: the same tabs and chart as
 * {@link DataChannelPriceRankFragment}, in the layout that shows no price values.
 */
public class NoPriceDataChannelPriceRankFragment extends DataChannelPriceRankFragment {

    public static NoPriceDataChannelPriceRankFragment newInstance(HousePriceTrend trend, String dataType) {
        NoPriceDataChannelPriceRankFragment fragment = new NoPriceDataChannelPriceRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", trend);
        bundle.putString("type", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_channel_no_price_rank;
    }
}
