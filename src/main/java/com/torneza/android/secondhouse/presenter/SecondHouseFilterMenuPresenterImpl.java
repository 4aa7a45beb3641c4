package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.view.CommunitySecondHouseFilterView;
import com.torneza.android.secondhouse.view.SecondHouseFilterView;

public class SecondHouseFilterMenuPresenterImpl {
    public SecondHouseFilterMenuPresenterImpl(CommunitySecondHouseFilterView communitySecondHouseFilterView) {
    }
    public SecondHouseFilterMenuPresenterImpl(SecondHouseFilterView secondHouseFilterView) {
    }
}
