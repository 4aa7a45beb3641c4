/*
 * Draws the header rows, those backed by SearchItemTitleBean, in the mixed suggestion list. Each
 * header shows its title, and its icon when the icon resource id is non-zero. A tap on the icon
 * sends the header bean, its position and the header's type to the listener. This is how the
 * subscribe header switches between the expanded and collapsed lists.
 */
package com.torneza.android.common.search.secd;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

public class SearchItemTitleAdapterDelegate extends AdapterDelegate<List<Object>> {


    SecdSearchSugListCard.OnHistoryItemClickListener listener;

    public SearchItemTitleAdapterDelegate(FragmentActivity activity, SecdSearchSugListCard.OnHistoryItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        return items.get(position) instanceof SearchItemTitleBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.listitem_secd_search_sug_title, parent, false);
        return new ItemTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<Object> items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payLoads) {
        SearchItemTitleBean item = (SearchItemTitleBean) items.get(position);
        ItemTitleViewHolder vh = (ItemTitleViewHolder) holder;
        vh.titleView.setText(item.getTitle());

        // An id of 0 means no icon. The view is then hidden with GONE so it takes no space, and a
        // recycled holder is reset on either branch.
        if (item.getIconResId() != 0) {
            vh.iconView.setVisibility(View.VISIBLE);
            vh.iconView.setImageDrawable(UIUtils.getDrawable(item.getIconResId()));
        } else {
            vh.iconView.setVisibility(View.GONE);
        }

        // Only the icon is clickable, not the whole header row.
        vh.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(items.get(position), position, ((SearchItemTitleBean) items.get(position)).getType());
                }
            }
        });
    }

    /**
     * Holds the header's title and icon views, found once when the holder is created.
     */
    static class ItemTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        ItemTitleViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tv_secd_search_title);
            iconView = (ImageView) v.findViewById(R.id.iv_secd_search_img);
        }
    }
}
