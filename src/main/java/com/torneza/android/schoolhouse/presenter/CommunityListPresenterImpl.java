package com.torneza.android.schoolhouse.presenter;

public class CommunityListPresenterImpl {
    public CommunityListPresenterImpl(com.torneza.android.schoolhouse.activity.NewCommunityListActivity p0) {
    }
}
