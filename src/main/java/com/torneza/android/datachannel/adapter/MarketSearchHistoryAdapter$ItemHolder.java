/*
 * Caches the four child views of one search-history row, found once by id, so the adapter can
 * rebind a recycled row without repeating the lookups.
 */
package com.torneza.android.datachannel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.R;

public class MarketSearchHistoryAdapter$ItemHolder {
    public RelativeLayout extraLayout;
    public TextView nameText;
    public View divider;
    public RelativeLayout tagLayout;

    public MarketSearchHistoryAdapter$ItemHolder(View view) {
        extraLayout = (RelativeLayout) view.findViewById(R.id.rl_extra);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        divider = view.findViewById(R.id.v_divider);
        tagLayout = (RelativeLayout) view.findViewById(R.id.rl_tag);
    }
}
