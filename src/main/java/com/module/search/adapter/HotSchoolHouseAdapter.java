/*
 * Dropdown adapter for hot school-house items. Each row shows only the item's showName in the
 * query slot, with the icon and editions slots hidden.
 */
package com.module.search.adapter;

import android.view.View;

import com.bean.search.HotHouseItem;

import java.util.List;

public class HotSchoolHouseAdapter extends BaseSearchAdapter<HotHouseItem> {

    public HotSchoolHouseAdapter(List<HotHouseItem> items) {
        super(items);
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        holder.queryText.setText(items.get(position).showName);
        holder.icon.setVisibility(View.GONE);
        holder.editionsText.setVisibility(View.GONE);
    }
}
