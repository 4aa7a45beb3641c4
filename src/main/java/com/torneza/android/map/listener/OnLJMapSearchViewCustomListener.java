package com.torneza.android.map.listener;

public interface OnLJMapSearchViewCustomListener {
    default void onSearchItemSelected(android.os.Bundle p0) {
    }
    void onCancelClick();
    void onSearchTypeChanged(int p0);
    void onSearchResult(android.os.Bundle p0);
}
