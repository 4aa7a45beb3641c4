package com.torneza.android.map.listener;

public interface OnLJMapClearSearchHistoryListener {
    void e(java.lang.String p0);
    void onClearSearchHistory();
}
