/*
 * Search view callbacks: cancel taps, a changed int search type, Bundle results.
 */
package com.torneza.android.map.listener;

import android.os.Bundle;

public interface OnLJMapSearchViewCustomListener {
    void onCancelClick();
    void onSearchTypeChanged(int value);
    void onSearchResult(Bundle bundle);
}
