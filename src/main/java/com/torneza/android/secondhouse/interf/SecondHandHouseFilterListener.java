package com.torneza.android.secondhouse.interf;

/**
 * Told by a house list's filter bar what the user picked, so that the list can reload.
 */
public interface SecondHandHouseFilterListener {
    default void onFilterMenuReady() {
    }
    default void onMoreOptionsFilter(String value, String value2, String value3, String value4, String value5) {
    }
    default void onNearbyFilter(double[] doubles) {
    }
    default void onPriceFilter(String value, String value2) {
    }
    default void onRoomFilter(String value, String value2, String value3) {
    }
    default void onMoreFilter(String value, String value2, String value3) {
    }
    default void onSortFilter(String value) {
    }
    default void onCustomRangeFilter(String value, String value2) {
    }
    default void onFilterViewReady() {
    }
    default void onFilterSelected(String value, String value2) {
    }
    default void onFilterSelectedWithKey(String value, String value2, String value3) {
    }
    default void onFilterSelectedWithValue(String value, String value2, String value3) {
    }
    default void onFilterReset(String value) {
    }
    default void onFilterChanged(String value, String value2) {
    }
    default void onMoreFilterChanged(String value, String value2, String value3, String value4, String value5) {
    }
    default void onNearbyFilterChanged(double[] doubles) {
    }
    default void onAreaFilterChanged(String value, String value2) {
    }
    default void onPriceFilterChanged(String value, String value2, String value3) {
    }
    default void onRoomFilterChanged(String value, String value2, String value3) {
    }
    default void onSearchCleared(String value) {
    }
    default void onCommunityFilterChanged(String value, String value2) {
    }
    default void onAreaSelected(String value, String value2, String value3, String value4, String value5) {
    }
    default void onMapRangeSelected(double[] doubles) {
    }
    default void onPriceSelected(String value, String value2) {
    }
    default void onRoomSelected(String value, String value2, String value3) {
    }
    default void onMoreSelected(String value, String value2, String value3) {
    }
    void onOrderSelected(String value);
    default void onCustomRangeSelected(String value, String value2) {
    }
    default void onFilterReset() {
    }
    default void onMapBoundsSelected(double[] doubles) {
    }
    default void onFilterCleared(String value, String value2) {
    }
    default void onFilterReady() {
    }
    default void onMultiFilterSelected(String value, String value2, String value3, String value4, String value5) {
    }
    default void onPriceRangeSelected(double[] doubles) {
    }
    default void onCommunitySelected(String value, String value2) {
    }
    default void onFilterUpdated() {
    }
    default void onSliderChanged(double[] doubles) {
    }
    default void onFilterMenuHidden() {
    }
    default void onFilterChanged() {
    }
}
