package com.torneza.android.secondhouse.interf;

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
}
