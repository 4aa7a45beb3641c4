package com.torneza.android.rentalhouse.presenter;

import com.torneza.android.rentalhouse.view.CommunityRentHouseFilterView;
import com.torneza.android.rentalhouse.view.RentHouseFilterView;

public class RentFilterMenuPresenterImpl {
    public RentFilterMenuPresenterImpl(RentHouseFilterView rentHouseFilterView) {
    }
    public RentFilterMenuPresenterImpl(CommunityRentHouseFilterView communityRentHouseFilterView) {
    }
}
