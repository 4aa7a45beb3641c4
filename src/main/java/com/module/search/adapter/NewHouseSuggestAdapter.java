/*
 * Suggestion adapter for new-house results. Each row puts the item's nameShow into the query slot
 * and hides the sell-count slot.
 */
package com.module.search.adapter;

import android.view.View;

import com.bean.search.NewHouseSuggestionItem;

import java.util.List;

public class NewHouseSuggestAdapter extends BaseSearchAdapter<NewHouseSuggestionItem> {

    public NewHouseSuggestAdapter(List<NewHouseSuggestionItem> items) {
        super(items);
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        holder.queryText.setText(items.get(position).nameShow);
        holder.sellCountText.setVisibility(View.GONE);
    }
}
