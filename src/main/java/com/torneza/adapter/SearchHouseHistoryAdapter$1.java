/*
 * Handles a click on a new-house history row's delete icon by reporting that row's position to the
 * adapter's delete listener, if one is set.
 */
package com.torneza.adapter;

import android.view.View;

class SearchHouseHistoryAdapter$1 implements View.OnClickListener {
    final SearchHouseHistoryAdapter adapter;
    final int position;

    SearchHouseHistoryAdapter$1(SearchHouseHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.deleteListener != null) {
            this.adapter.deleteListener.onDeleteHistory(this.position);
        }

    }
}
