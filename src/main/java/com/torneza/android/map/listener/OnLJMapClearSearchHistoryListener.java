/*
 * Callback for a request to clear the map search history, with no arguments.
 */
package com.torneza.android.map.listener;

public interface OnLJMapClearSearchHistoryListener {
    void onClearSearchHistory();
}
