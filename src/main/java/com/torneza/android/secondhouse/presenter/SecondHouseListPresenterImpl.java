package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;

public class SecondHouseListPresenterImpl implements SecondHouseListContract$Presenter {
    public SecondHouseListPresenterImpl(CommunitySecondHouseListActivity communitySecondHouseListActivity) {
    }
    public SecondHouseListPresenterImpl(SecondHandHouseListActivity secondHandHouseListActivity) {
    }
    public void loadMoreHouseList(SecondHandHosueListRequest secondHandHosueListRequest) {
    }
    public void loadHouseList(SecondHandHosueListRequest secondHandHosueListRequest) {
    }
}
