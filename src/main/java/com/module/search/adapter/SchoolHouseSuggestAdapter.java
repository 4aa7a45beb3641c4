/*
 * Community suggestion rows for school-house search. Binding is the same as DefaultSuggestAdapter,
 * then the sell-count text is hidden again so no count shows.
 */
package com.module.search.adapter;

import android.view.View;

import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;

import java.util.List;

public class SchoolHouseSuggestAdapter extends DefaultSuggestAdapter {

    public SchoolHouseSuggestAdapter(List<SearchCommunitySuggestItem> items) {
        super(items);
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        holder.sellCountText.setVisibility(View.GONE);
    }
}
