// Stand-in for the zhy HeaderAndFooterWrapper (small working replacement): shows header views before and footer
// views after the wrapped adapter's items. Shrunk member names the app calls: a(View) = addHeaderView,
// b(View) = addFootView.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Header and footer rows get no full span in this stub: the library's wrapper sets a span size
 * lookup for GridLayoutManager and full span for staggered grids, so there headers and footers
 * fill a whole row, while here each takes one cell.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_HEADER = 100000;
    private static final int BASE_FOOTER = 200000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public void a(View header) {
        headers.add(header);
    }

    public void b(View footer) {
        footers.add(footer);
    }

    private int innerCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return BASE_HEADER + position;
        }
        if (position >= headers.size() + innerCount()) {
            return BASE_FOOTER + position - headers.size() - innerCount();
        }
        return inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= BASE_FOOTER) {
            return new RecyclerView.ViewHolder(footers.get(viewType - BASE_FOOTER)) {
            };
        }
        if (viewType >= BASE_HEADER) {
            return new RecyclerView.ViewHolder(headers.get(viewType - BASE_HEADER)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size() && position < headers.size() + innerCount()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerCount() + footers.size();
    }
}
