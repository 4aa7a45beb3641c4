// Stand-in for the zhy LoadMoreWrapper (small working replacement): adds a "loading more" row after the wrapped
// adapter's items and asks the listener for more when that row is shown.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The load-more row gets no full span in this stub, unlike the library's wrapper, which widens it
 * to the whole row in a GridLayoutManager or staggered grid; here it takes one cell.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private int loadMoreLayoutId;
    private OnLoadMoreListener listener;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public LoadMoreWrapper<T> setLoadMoreView(int layoutId) {
        loadMoreLayoutId = layoutId;
        return this;
    }

    public LoadMoreWrapper<T> setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    private boolean hasLoadMore() {
        return loadMoreLayoutId != 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasLoadMore() && position >= inner.getItemCount()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_TYPE_LOAD_MORE) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasLoadMore() ? 1 : 0);
    }
}
