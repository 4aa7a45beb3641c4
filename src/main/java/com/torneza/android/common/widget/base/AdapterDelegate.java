package com.torneza.android.common.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row type of a list adapter that is split by type: it says which positions it serves, creates
 * their holders and binds them. {@link AdapterDelegatesManager} dispatches to the delegates.
 */
public abstract class AdapterDelegate<T> {
    protected final LayoutInflater inflater;

    public AdapterDelegate(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract boolean isForViewType(T items, int position);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);
}
