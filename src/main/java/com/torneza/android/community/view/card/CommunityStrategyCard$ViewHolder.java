/*
 * Holds a strategy grid row's title view, so reused rows skip the lookup.
 */
package com.torneza.android.community.view.card;

import android.widget.TextView;

class CommunityStrategyCard$ViewHolder {
    TextView title;

    CommunityStrategyCard$ViewHolder() {
    }
}
