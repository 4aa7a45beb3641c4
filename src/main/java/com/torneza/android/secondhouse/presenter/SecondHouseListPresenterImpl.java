package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.bean.ApiRequest;

public class SecondHouseListPresenterImpl implements SecondHouseListContract$Presenter {
    public SecondHouseListPresenterImpl(CommunitySecondHouseListActivity communitySecondHouseListActivity) {
    }
    public SecondHouseListPresenterImpl(SecondHandHouseListActivity secondHandHouseListActivity) {
    }
    public void loadMoreHouseList(ApiRequest.SecondHandHosueListRequest secondHandHosueListRequest) {
    }
    public void loadHouseList(ApiRequest.SecondHandHosueListRequest secondHandHosueListRequest) {
    }
}
