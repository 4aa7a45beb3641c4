package com.torneza.android.secondhouse.presenter;

public class SecondHouseFilterMenuPresenterImpl {
    public SecondHouseFilterMenuPresenterImpl(com.torneza.android.secondhouse.view.CommunitySecondHouseFilterView p0) {
    }
    public SecondHouseFilterMenuPresenterImpl(com.torneza.android.secondhouse.view.SecondHouseFilterView p0) {
    }
}
