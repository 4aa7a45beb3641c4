/*
 * Caches the container and the comment, time and amount views of one record row; the adapter
 * assigns them after inflating.
 */
package com.torneza.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class MyFoundationListAdapter$ItemHolder {
    RelativeLayout container;
    TextView commentText;
    TextView timeText;
    TextView amountText;
    final MyFoundationListAdapter adapter;

    MyFoundationListAdapter$ItemHolder(MyFoundationListAdapter adapter) {
        this.adapter = adapter;
    }
}
