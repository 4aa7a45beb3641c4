package com.torneza.android.schoolhouse.presenter;

public class CommunityListPresenterImpl {
    public CommunityListPresenterImpl(com.torneza.android.schoolhouse.activity.NewCommunityListActivity p0) {
    }
    public java.util.List<java.lang.String> loadCommunityList(java.lang.String p0, com.torneza.android.schoolhouse.contract.CommunityListContract.View.CommunityListRequest p1) {
        return null;
    }
}
