/*
 * Draws the rows backed by SearchItemBean in the mixed list they share with header rows. For each
 * row it joins the text and the tags into one title and tags the row view for analytics by its
 * type. It forwards clicks to the listener with the row's bean, position and type. It also sets
 * the divider indent from whether the next row is also a search item.
 */
package com.torneza.android.common.search.secd;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

public class SearchItemAdapterDelegate extends AdapterDelegate<List<Object>> {

    SecdSearchSugListCard.OnHistoryItemClickListener listener;

    public SearchItemAdapterDelegate(FragmentActivity activity, SecdSearchSugListCard.OnHistoryItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        // Selection is by runtime class, so every SearchItemBean comes here whatever its type
        // value.
        return items.get(position) instanceof SearchItemBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.listitem_secd_search_sug, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<Object> items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payLoads) {
        SearchItemBean item = (SearchItemBean) items.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;

        String title = item.getText();
        String tags = item.getEditionsHistory();
        // Example: text "A" with tags "B" shows "A, B"; empty text with tags "B" shows "B"; text
        // "A" without tags shows "A".
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(tags)) {
            title = title + ", " + tags;
        } else if (!TextUtils.isEmpty(tags)) {
            title = tags;
        }
        vh.titleView.setText(title);

        // Rows whose type is neither subscribe nor history get no analytics view id set here.
        if (((SearchItemBean) items.get(position)).getType() == SecdSearchSugListCard.TYPE_SUBSCRIBE) {
            LJAnalyticsUtils.setViewId(vh.itemView, "yidingyuesousuo");
        } else if (((SearchItemBean) items.get(position)).getType() == SecdSearchSugListCard.TYPE_HISTORY) {
            LJAnalyticsUtils.setViewId(vh.itemView, "lishisousuo");
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the list and position captured at bind time; both are refreshed when
                    // the row is bound again.
                    listener.onItemClick(items.get(position), position, ((SearchItemBean) items.get(position)).getType());
                }
            }
        });

        // Indent the divider only when the next row is also a search item
        if (position + 1 == items.size() || !isForViewType(items, position + 1)) {
            ((LinearLayout.LayoutParams) vh.container.getLayoutParams()).leftMargin = 0;
        } else {
            ((LinearLayout.LayoutParams) vh.container.getLayoutParams()).leftMargin = DensityUtil.dpToPx(15.0F);
        }
    }

    /**
     * Holds the title view and the divider container whose left margin is adjusted per row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View container;

        ItemViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tv_secd_search_sug_item);
            container = v.findViewById(R.id.first_sign);
        }
    }
}
