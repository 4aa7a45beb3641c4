/*
 * Community suggestion rows for trade search. Binding is the same as DefaultSuggestAdapter, then
 * the sell-count text is hidden, so rows show only the suggestion's name.
 */
package com.module.search.adapter;

import android.view.View;

import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;

import java.util.List;

public class TradeSuggestAdapter extends DefaultSuggestAdapter {

    public TradeSuggestAdapter(List<SearchCommunitySuggestItem> items) {
        super(items);
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        holder.sellCountText.setVisibility(View.GONE);
    }
}
