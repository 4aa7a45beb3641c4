/*
 * Wraps a CommunityQualityAdapter and adds one footer row after its items. Creation and binding of
 * every other row go to the wrapped adapter.
 */
package com.torneza.android.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseViewHolder;

public class CommunityQualityAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CommunityQualityAdapter adapter;
    private View footerView;

    public CommunityQualityAdapterWrapper(CommunityQualityAdapter adapter) {
        this.adapter = adapter;
    }

    // The position right after the wrapped items holds the footer.
    @Override
    public int getItemViewType(int position) {
        // With three wrapped items the count is 4 and position 3 is the footer. All wrapped rows
        // report the NORMAL type.
        return position == adapter.getItemCount() ? ItemType.FOOTER.ordinal() : ItemType.NORMAL.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer view must be set before this row is created, because RecyclerView.ViewHolder
        // rejects a null itemView.
        return viewType == ItemType.FOOTER.ordinal() ? new FooterViewHolder(this, footerView) : adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != adapter.getItemCount()) {
            adapter.onBindViewHolder((BaseViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }
}
