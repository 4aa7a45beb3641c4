/*
 * Owns the item list and is the only place that fills it. onCreateViewHolder asks the four holder
 * hooks in order and uses the first non-null one. onBindViewHolder wires the row's click and long
 * click, which are looked up when they happen. It then tags the row with the analytics id and
 * passes the item, its position, the count and both listeners to the holder's bindItem.
 */
package com.torneza.android.common.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. A subclass creates its row holder in one of the holder
 * hooks ({@code createHolder}, {@code createViewHolder}, {@code onCreateHolder} or
 * {@code newViewHolder}); rows forward clicks and long clicks to the listeners set here.
 */
public class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Final and handed out by getData; changes made through that list are not followed by a redraw
     * unless the caller triggers one.
     */
    private final List<T> data = new ArrayList<>();
    private OnRVItemClickListener<T> onItemClickListener;
    private OnRVItemLongClickListener<T> onItemLongClickListener;
    /**
     * While null, rows are not tagged.
     */
    private String analyticsId;

    protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
        return null;
    }

    protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    protected BaseViewHolder onCreateHolder(Context context, ViewGroup parent) {
        return null;
    }

    protected BaseViewHolder newViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // A later hook is asked only when every earlier one returned null, so a subclass that
        // fills more than one hook gets the first.
        BaseViewHolder holder = createHolder(context, parent);
        if (holder == null) {
            holder = createViewHolder(context, parent);
        }
        if (holder == null) {
            holder = onCreateHolder(context, parent);
        }
        if (holder == null) {
            holder = newViewHolder(context, parent);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is captured at bind time, while the position sent to listeners is read when the
        // click happens; after a move without a rebind the two can refer to different rows.
        final T item = data.get(position);
        final BaseViewHolder rowHolder = holder;
        // The view type is also captured at bind time and sent with each click.
        final int viewType = getItemViewType(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = rowHolder.getAdapterPosition();
                // NO_POSITION covers a row that is being removed; since the listener is read at
                // click time, one set after binding still receives clicks.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(item, pos, viewType);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = rowHolder.getAdapterPosition();
                if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.onItemLongClick(item, pos, viewType);
                    // The long click is consumed only when a listener handled it; returning false
                    // otherwise leaves the view's own handling in place.
                    return true;
                }
                return false;
            }
        });
        // The tag is written only when an id is set.
        if (analyticsId != null) {
            holder.itemView.setTag(analyticsId);
        }
        // The holder also receives both listeners, so it can wire clicks on its inner views.
        holder.bindItem(item, position, getItemCount(), onItemClickListener, onItemLongClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the items and redraws the list; null clears it. */
    public void setData(Collection<? extends T> items) {
        // The old items are cleared first, so a null argument leaves the list empty.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // The whole list is redrawn, whatever changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRVItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRVItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    /** The analytics id set by setAnalyticsId, which the rows report their views under. */
    public String getEventId() {
        return analyticsId;
    }
}
