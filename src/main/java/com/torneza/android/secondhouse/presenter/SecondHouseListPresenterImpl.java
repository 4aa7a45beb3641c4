package com.torneza.android.secondhouse.presenter;

public class SecondHouseListPresenterImpl {
    public SecondHouseListPresenterImpl(com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity p0) {
    }
    public SecondHouseListPresenterImpl(com.torneza.android.secondhouse.activity.SecondHandHouseListActivity p0) {
    }
}
