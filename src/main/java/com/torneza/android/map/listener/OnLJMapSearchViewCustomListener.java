package com.torneza.android.map.listener;

public interface OnLJMapSearchViewCustomListener {
    void onCancelClick();
    void onSearchTypeChanged(int p0);
    void onSearchResult(android.os.Bundle p0);
    default void onSearchItemSelected(android.os.Bundle p0) {
    }
}
