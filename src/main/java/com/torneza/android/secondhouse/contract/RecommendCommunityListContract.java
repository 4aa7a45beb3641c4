package com.torneza.android.secondhouse.contract;

public interface RecommendCommunityListContract {

    public interface INewsView {
        void showCommunityList(java.util.List<com.torneza.bean.CommunityListBean> p0);
        void hideProgress();
    }
}
