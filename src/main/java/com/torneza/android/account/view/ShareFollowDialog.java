package com.torneza.android.account.view;

public interface ShareFollowDialog {

    public interface ButtonClickListener {
        java.util.List<java.lang.String> UIUtils = null;
        boolean isLoadMore = false;
        java.lang.String listView = null;
        java.lang.String mProgressBar = null;
        java.lang.String mContext = null;

        default java.lang.String getSupportFragmentManager() {
            return null;
        }
        default java.util.List<java.lang.String> getDataList() {
            return null;
        }
        default java.lang.String getCityId() {
            return null;
        }
        default void goToOthers(java.lang.Class<com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity> p0, android.os.Bundle p1) {
        }
        default void refreshData() {
        }
        default void setListData(java.util.List<com.torneza.bean.HouseListBean> p0) {
        }
        default java.util.List<java.lang.String> getTotalPages(int p0) {
            return null;
        }
        default void goToOthersForResult(java.lang.Class<com.torneza.android.account.MyFollowedHouseRemarkEditActivity> p0, android.os.Bundle p1, int p2) {
        }
        void onPositiveClick();
        void onNegativeClick();
        void onCancelClick();
    }
}
