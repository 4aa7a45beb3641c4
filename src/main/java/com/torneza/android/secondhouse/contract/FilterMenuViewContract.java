package com.torneza.android.secondhouse.contract;

import com.torneza.bean.FilterConfigData;

public interface FilterMenuViewContract {

    public interface View {
        default void onFilterDataLoaded(FilterConfigData filterConfigData) {
        }
        void setPresenter(FilterMenuViewContract.Presenter presenter);
        default void onMoreOptionsConfirmed(String value, String value2, String value3, String value4, String value5) {
        }
        default void onNearbyAreaSelected(String value, String value2) {
        }
        default void onPriceSelected(String value, String value2) {
        }
        default void onRoomSelected(String value, String value2, String value3) {
        }
        default void onMoreSelected(String value, String value2, String value3) {
        }
        default void onSortSelected(String value, String value2) {
        }
        default void onCustomRangeSelected(String value, String value2, String value3) {
        }
        default void setFilterData(FilterConfigData filterData) {
        }
        default void onMultiFilterSelected(String value, String value2, String value3, String value4, String value5) {
        }
        default void onFilterCleared(String value, String value2) {
        }
        default void onFilterSelected(String value, String value2) {
        }
        default void onFilterSelectedWithKey(String value, String value2, String value3) {
        }
        default void onFilterSelectedWithValue(String value, String value2, String value3) {
        }
        default void onFilterReset(String value, String value2) {
        }
        default void onFilterChanged(String value, String value2, String value3) {
        }
        default void onFilterData(FilterConfigData filterConfigData) {
        }
        default void onMoreOptionsSelected(String value, String value2, String value3, String value4, String value5) {
        }
        default void onNearbySelected(String value, String value2) {
        }
        default void onAreaSelected(String value, String value2) {
        }
        default void onPriceSelected(String value, String value2, String value3) {
        }
        default void onSearchCleared(String value, String value2) {
        }
        default void onCommunityRangeSelected(String value, String value2, String value3) {
        }
    }

    public interface Presenter {
        void start();
    }
}
