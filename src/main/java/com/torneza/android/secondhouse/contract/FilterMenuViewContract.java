package com.torneza.android.secondhouse.contract;

public interface FilterMenuViewContract {

    public interface View {
        default void onFilterDataLoaded(com.torneza.bean.FilterConfigData p0) {
        }
        void setPresenter(com.torneza.android.secondhouse.contract.FilterMenuViewContract.Presenter p0);
        default void onMoreOptionsConfirmed(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
        }
        default void onNearbyAreaSelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onPriceSelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onRoomSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onMoreSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onSortSelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onCustomRangeSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void setFilterData(com.torneza.bean.FilterConfigData p0) {
        }
        default void onMultiFilterSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
        }
        default void onFilterCleared(java.lang.String p0, java.lang.String p1) {
        }
        default void onFilterSelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onFilterSelectedWithKey(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onFilterSelectedWithValue(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onFilterReset(java.lang.String p0, java.lang.String p1) {
        }
        default void onFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onFilterData(com.torneza.bean.FilterConfigData p0) {
        }
        default void onMoreOptionsSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
        }
        default void onNearbySelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onAreaSelected(java.lang.String p0, java.lang.String p1) {
        }
        default void onPriceSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
        default void onSearchCleared(java.lang.String p0, java.lang.String p1) {
        }
        default void onCommunityRangeSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        }
    }

    public interface Presenter {
        void start();
    }
}
