/*
 * Caches the views of one card row. Unlike the other holders it does no lookups itself; the list
 * adapter fills every field after inflating the row.
 */
package com.torneza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class IntegralCardListAdapter$ItemHolder {
    TextView titleText;
    TextView codeText;
    TextView priceText;
    TextView unitText;
    TextView expirationText;
    ImageView statusIcon;
    ImageView tagIcon;
    ImageView priceBadge;
    View divider;
    View container;
    final IntegralCardListAdapter adapter;

    IntegralCardListAdapter$ItemHolder(IntegralCardListAdapter adapter) {
        this.adapter = adapter;
    }
}
