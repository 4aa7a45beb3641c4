package com.torneza.android.host.contract;

public interface CommunityContract {

    public interface INewsView {
        com.torneza.android.host.contract.CommunityContract.INewsView.BDLocationBean BDLocation = null;
        com.torneza.android.host.contract.CommunityContract.INewsView.UIUtilsBean UIUtils = null;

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

        public static class UIUtilsBean implements java.io.Serializable {
            public java.lang.String getColor(int p0) {
                return null;
            }
        }

        public static class BDLocationBean implements java.io.Serializable {
        }
    }

    public interface INewsPresenter {
        com.torneza.android.host.contract.CommunityContract.INewsPresenter.APIServiceBean APIService = null;

        default java.lang.String getRequestMap(com.torneza.android.host.net.request.NearbyCommunityRequest p0) {
            return null;
        }
        void loadNearby();
        void searchCommunity(java.lang.String p0, java.lang.String p1);
        void fetchNearby(boolean p0);
        void fetchSuggestCommunity(java.lang.String p0, java.lang.String p1, boolean p2);
        void cancelRequest();

        public static class APIServiceBean implements java.io.Serializable {
            public com.torneza.android.host.contract.CommunityContract.INewsPresenter.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService$HostMode> p0) {
                return null;
            }

            public static class CreateServiceBean implements java.io.Serializable {
            }
        }
    }
}
