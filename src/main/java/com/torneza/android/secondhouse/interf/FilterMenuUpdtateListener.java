package com.torneza.android.secondhouse.interf;

public interface FilterMenuUpdtateListener {
    default void onSortSelected(java.lang.String p0, java.lang.String p1) {
    }
    default void onFilterUpdate(java.lang.String p0, java.lang.String p1) {
    }
    default void onMoreFilterUpdate(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
    default void onFilterMenuUpdate(java.lang.String p0, java.lang.String p1) {
    }
    default void updateSort(java.lang.String p0, java.lang.String p1) {
    }
    default void onCommunityMenuUpdate(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
    }
}
