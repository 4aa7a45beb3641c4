package com.torneza.android.secondhouse.interf;

public interface SecondHandHouseFilterListener {
    default void onFilterMenuReady() {
    }
    default void onMoreOptionsFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onNearbyFilter(double[] p0) {
    }
    default void onPriceFilter(java.lang.String p0, java.lang.String p1) {
    }
    default void onRoomFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onMoreFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onSortFilter(java.lang.String p0) {
    }
    default void onCustomRangeFilter(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterViewReady() {
    }
    default void onFilterSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterSelectedWithKey(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onFilterSelectedWithValue(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onFilterReset(java.lang.String p0) {
    }
    default void onFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default void onMoreFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onNearbyFilterChanged(double[] p0) {
    }
    default void onAreaFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default void onPriceFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onRoomFilterChanged(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onSearchCleared(java.lang.String p0) {
    }
    default void onCommunityFilterChanged(java.lang.String p0, java.lang.String p1) {
    }
    default void initContentView() {
    }
    default void loadData() {
    }
    default void showEmptyView() {
    }
    default android.view.View createEmptyView() {
        return null;
    }
    int onSetTintColor();
    default void onAreaSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onMapRangeSelected(double[] p0) {
    }
    default void onPriceSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onRoomSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onMoreSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    void onOrderSelected(java.lang.String p0);
    default void onCustomRangeSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReset() {
    }
    default void setContentLayout() {
    }
    default void onMapBoundsSelected(double[] p0) {
    }
    default void onFilterCleared(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterReady() {
    }
    default void onMultiFilterSelected(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) {
    }
    default void onPriceRangeSelected(double[] p0) {
    }
    default void onCommunitySelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterUpdated() {
    }
    default com.torneza.adapter.BaseListAdapter<com.torneza.bean.HouseListBean> createListAdapter() {
        return null;
    }
    default void loadListData() {
    }
    default void onListItemClick(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
    }
    default void onSliderChanged(double[] p0) {
    }
    default void onFilterMenuHidden() {
    }
    default void requestData() {
    }
    default void showNoDataRecommend() {
    }
    default void onFilterChanged() {
    }
}
