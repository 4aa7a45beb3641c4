package com.torneza.android.secondhouse.interf;

/**
 * Told by the filter menus of a house list what the user picked: the tab text and the request values.
 */
public interface FilterMenuUpdtateListener {
    default void onSortSelected(String value, String value2) {
    }
    default void onFilterUpdate(String value, String value2) {
    }
    default void onMoreFilterUpdate(String value, String value2, String value3) {
    }
    default void onFilterMenuUpdate(String value, String value2) {
    }
    default void updateSort(String value, String value2) {
    }
    default void onCommunityMenuUpdate(String value, String value2, String value3) {
    }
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
    default void onCustomRangeSelected(String value, String value2, String value3) {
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
    default void onMoreMenuUpdate(String value, String value2, String value3) {
    }
}
