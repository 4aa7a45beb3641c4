package com.torneza.android.schoolhouse.contract;

public interface CommunityListContract {

    public interface View {
        void showCommunities(java.util.List<com.torneza.bean.ApiBean.CommunityBean> p0);
        void setPresenter(com.torneza.android.schoolhouse.contract.CommunityListContract.Presenter p0);
    }

    public interface Presenter {
    }
}
