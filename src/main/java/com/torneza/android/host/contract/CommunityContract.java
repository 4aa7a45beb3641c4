package com.torneza.android.host.contract;

public interface CommunityContract {

    public interface INewsView {
        default void showLoading() {
        }
        default void hideLoading() {
        }
        default void showEmpty(boolean p0) {
        }
        void onReceiveLocation(com.baidu.location.BDLocation p0);
        void showCommunities(java.util.List<com.torneza.android.host.model.HostCommunityBean> p0, boolean p1);
        void setPresenter(com.torneza.android.host.contract.CommunityContract.INewsPresenter p0);
        void showEmptyState(boolean p0);
    }

    public interface INewsPresenter {
        void loadNearby();
        void searchCommunity(java.lang.String p0, java.lang.String p1);
        void fetchNearby(boolean p0);
        void fetchSuggestCommunity(java.lang.String p0, java.lang.String p1, boolean p2);
        void cancelRequest();
    }
}
