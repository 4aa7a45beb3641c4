/*
 * History dropdown that reports one row more than it has items; the extra last row is a
 * clear-history entry. With no items it reports zero, so that row disappears too.
 */
package com.module.search.adapter;

import android.view.View;

import com.bean.search.HistoryItemBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class SearchHistoryAdapter extends BaseSearchAdapter<HistoryItemBean> {

    public SearchHistoryAdapter(List<HistoryItemBean> items) {
        super(items);
    }

    @Override
    public int getCount() {
        // With three items the count is four, and position 3 is the clear-history row.
        return items == null || items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    void bindViewHolder(ViewHolder holder, int position) {
        // The clear row hides the query text, icon, divider and history block and shows only the
        // title. History rows restore those slots because rows are recycled between the two kinds.
        if (position == items.size()) {
            holder.queryText.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText("清除历史记录");
            holder.titleText.setTextColor(UIUtils.getColor3(R.color.light_black_1));
            holder.icon.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.historyLayout.setVisibility(View.GONE);
        } else {
            // 历史记录item
            holder.divider.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.historyLayout.setVisibility(View.VISIBLE);
            // 历史记录item,这里要隐藏各种信息
            holder.icon.setVisibility(View.GONE);
            holder.editionsText.setVisibility(View.GONE);
            holder.queryText.setText(getItem(position).showName);
            holder.queryText.setVisibility(View.VISIBLE);
        }
    }
}
