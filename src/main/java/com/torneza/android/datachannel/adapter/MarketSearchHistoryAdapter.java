/*
 * Lists search-history keywords, one row per stored bean, and reuses rows through a holder kept in
 * each row's tag. Each bind shows only the keyword and indents the divider according to the row's
 * position.
 */
package com.torneza.android.datachannel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.common.db.bean.MarketSearchHistoryBean;
import com.torneza.middlewarelibrary.util.DensityUtil;

public class MarketSearchHistoryAdapter extends BaseListAdapter<MarketSearchHistoryBean> {

    public MarketSearchHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MarketSearchHistoryAdapter$ItemHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_search_history, null);
            holder = new MarketSearchHistoryAdapter$ItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (MarketSearchHistoryAdapter$ItemHolder) view.getTag();
        }
        // Visibility and margins are set on every bind, not only at inflation, because a recycled
        // row keeps the state its previous position left.
        holder.nameText.setVisibility(View.VISIBLE);
        holder.tagLayout.setVisibility(View.GONE);
        holder.extraLayout.setVisibility(View.GONE);
        holder.nameText.setText(getItem(position).keyword);
        // The last row's divider runs full width, and every other row indents it by 15dp converted
        // to pixels. The cast requires the divider's parent to be a LinearLayout.
        if (position == getCount() - 1) {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(DensityUtil.dpToPx(context, 15),
                    0, 0, 0);
        }
        return view;
    }
}
