package com.torneza.android.secondhouse.presenter;

public class SecondHouseListPresenterImpl implements com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter {
    public SecondHouseListPresenterImpl(com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity p0) {
    }
    public SecondHouseListPresenterImpl(com.torneza.android.secondhouse.activity.SecondHandHouseListActivity p0) {
    }
    public void loadMoreHouseList(com.torneza.bean.ApiRequest.SecondHandHosueListRequest p0) {
    }
    public void loadHouseList(com.torneza.bean.ApiRequest.SecondHandHosueListRequest p0) {
    }
}
