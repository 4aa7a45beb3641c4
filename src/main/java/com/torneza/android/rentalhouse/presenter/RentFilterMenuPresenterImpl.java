package com.torneza.android.rentalhouse.presenter;

public class RentFilterMenuPresenterImpl {
    public RentFilterMenuPresenterImpl(com.torneza.android.rentalhouse.view.RentHouseFilterView p0) {
    }
    public RentFilterMenuPresenterImpl(com.torneza.android.rentalhouse.view.CommunityRentHouseFilterView p0) {
    }
}
