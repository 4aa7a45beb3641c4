/*
 * Dispatches a type-split adapter's calls to its delegates. getItemViewType asks each delegate in
 * the order they were added, and the first one that claims the position wins. Create and bind then
 * look that delegate up by its index.
 */
package com.torneza.android.common.widget.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the {@link AdapterDelegate}s of one adapter; a delegate's view type is its index here.
 */
public class AdapterDelegatesManager<T> {
    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        // Order matters: a delegate added earlier takes every position it claims before later ones
        // are asked.
        delegates.add(delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        // A position that no delegate claims is an error, not a default type.
        throw new IllegalArgumentException("No AdapterDelegate for the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        // A bind without payloads passes an empty list, never null.
        onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The delegate is chosen by the holder's view type, which is the index that
        // getItemViewType returned when the holder was created.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }
}
