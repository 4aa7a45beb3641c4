/*
 * Shows community search suggestions, one row per item with the suggestion text and its alias.
 * onBindViewHolder registers the single row layout, paired with its holder class, with the base
 * adapter. bindData then fills each row from the item passed in.
 */
package com.torneza.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.android.simplebase.BaseListAdapterExt.BaseViewHolder;
import com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle;
import com.torneza.bean.SearchCommunitySuggestItem;

import java.util.List;

public class HouseEvaListAadapter extends BaseListAdapterExt<SearchCommunitySuggestItem> {

    public HouseEvaListAadapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(List<ViewBundle> views) {
        // Only one bundle is added, so every row uses the same layout and holder class.
        views.add(new ViewBundle(R.layout.item_autocomplete_list, ViewHolder.class));
    }

    static class ViewHolder extends BaseViewHolder<SearchCommunitySuggestItem> {
        /**
         * Filled by ButterKnife from the row's view ids, so these fields must not be private.
         */
        @Bind(R.id.tv_list_item_name)
        TextView name;
        @Bind(R.id.tv_list_item_align_name)
        TextView align_name;

        @Override
        protected void bindData(SearchCommunitySuggestItem data, Context context, int position) {
            // A null item sets neither text view, so a reused row keeps the text it showed before.
            if (data != null) {
                name.setText(data.text);
                align_name.setText(data.resblock_alias);
            }
        }
    }
}
