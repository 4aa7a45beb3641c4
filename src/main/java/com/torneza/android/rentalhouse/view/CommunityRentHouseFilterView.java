package com.torneza.android.rentalhouse.view;

import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.view.HouseListFilterView;

/**
 * The rental filter bar of one community's rental list: the same tabs as the city rental list,
 * restored from the list's request when the list binds it.
 */
public class CommunityRentHouseFilterView extends RentHouseFilterView {

    public CommunityRentHouseFilterView(HouseListFilterView container, SecondHandHouseFilterListener filterListener) {
        super(container, filterListener);
    }
}
