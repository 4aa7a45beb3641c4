package com.torneza.android.map.listener;

public interface OnLJMapSearchViewCustomListener {
    java.lang.String zufang = null;

    default void onSearchItemSelected(android.os.Bundle p0) {
    }
    default java.lang.String queryObject(java.lang.String p0, java.lang.String p1) {
        return null;
    }
    void onCancelClick();
    void onSearchTypeChanged(int p0);
    void onSearchResult(android.os.Bundle p0);
}
