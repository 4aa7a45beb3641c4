package com.torneza.android.secondhouse.presenter;

public class RecommendCommunityListPresenter {
    public RecommendCommunityListPresenter(com.torneza.android.secondhouse.activity.RecommendCommunityListActivity p0) {
    }
    public java.util.List<java.lang.String> loadCommunityList(java.lang.String p0, java.lang.String p1) {
        return null;
    }
}
