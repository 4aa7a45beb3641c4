/*
 * Feeds a RecyclerView from one mixed list of header beans and item beans. View type choice,
 * holder creation and binding are handed to two delegates registered with an
 * AdapterDelegatesManager. The manager uses the delegate whose isForViewType matches the object at
 * a position, and both delegates receive the same click listener.
 */
package com.torneza.android.common.search.secd;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.AdapterDelegatesManager;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SecdSearchSugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    private AdapterDelegatesManager<List<Object>> delegatesManager;

    public SecdSearchSugAdapter(BaseActivity context, List<Object> items, SecdSearchSugListCard.OnHistoryItemClickListener listener) {
        // A null list becomes an empty one, so getItemCount works before the first setItems.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new SearchItemAdapterDelegate(context, listener));
        delegatesManager.addDelegate(new SearchItemTitleAdapterDelegate(context, listener));
    }

    public void setItems(List<Object> items) {
        // The list is stored as given and every row is redrawn. A caller that later changes the
        // same list object changes the adapter's data.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payLoads) {
        super.onBindViewHolder(holder, position, payLoads);
        delegatesManager.onBindViewHolder(items, position, holder, payLoads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
