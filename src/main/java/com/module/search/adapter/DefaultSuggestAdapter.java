/*
 * Suggestion dropdown for community results. Each row shows the item's showName in the query slot
 * and an approximate count in the sell-count slot, with the title and editions slots hidden.
 */
package com.module.search.adapter;

import android.view.View;

import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;

import java.util.List;

/**
 * 搜索下拉列表适配器
 */
public class DefaultSuggestAdapter extends BaseSearchAdapter<SearchCommunitySuggestItem> {

    public DefaultSuggestAdapter(List<SearchCommunitySuggestItem> items) {
        super(items);
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        SearchCommunitySuggestItem item = items.get(position);
        holder.titleText.setVisibility(View.GONE);
        holder.editionsText.setVisibility(View.GONE);
        holder.queryText.setText(item.showName);
        holder.queryText.setVisibility(View.VISIBLE);
        holder.sellCountText.setVisibility(View.VISIBLE);
        // The count text is 约, then sellCount, then 套; with sellCount 12 it reads 约12套.
        holder.sellCountText.setText("约" + item.sellCount + "套");
    }
}
