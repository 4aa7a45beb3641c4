package com.torneza.android.tradedhouse.fragment;

import com.torneza.android.house.fragment.HouseListFilterFragment;

/**
 * Filter bar of the sold-house list (argument "info" 104): district, total price and room
 * panels that edit the list's request and have it reload.
 */
public class TradedHouseListFilterFragment extends HouseListFilterFragment {
}
