/*
 * Shows community search history as rows of names: each row reuses a
 * SearchCommunityHistoryAdapter$ItemHolder stored in the view's tag, hides the tag, subtitle and
 * delete areas, and insets the divider on every row except the last.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.ApiBean.CommunitySugBean;
import com.torneza.middlewarelibrary.util.DensityUtil;

public class SearchCommunityHistoryAdapter extends BaseListAdapter<CommunitySugBean> {

    public SearchCommunityHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchCommunityHistoryAdapter$ItemHolder holder;
        // The holder is created and tagged only for a freshly inflated row, so a recycled row's
        // getTag yields the holder made when that row was inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder = new SearchCommunityHistoryAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchCommunityHistoryAdapter$ItemHolder) convertView.getTag();
        }

        // Visibility is set on each bind rather than at inflation because recycled rows carry over
        // earlier state.
        holder.tagText.setVisibility(View.GONE);

        holder.nameText.setText(getItem(position).getCommunity_name());

        holder.subtitleText.setVisibility(View.GONE);
        holder.deleteLayout.setVisibility(View.GONE);
        // the last item's divider spans the full width
        if (position == getCount() - 1) {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(DensityUtil.dpToPx(context, 15.0F), 0, 0, 0);
        }
        return convertView;
    }
}
