package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.activity.NewCommunityListActivity;

public class CommunityListPresenterImpl {
    public CommunityListPresenterImpl(NewCommunityListActivity newCommunityListActivity) {
    }
}
