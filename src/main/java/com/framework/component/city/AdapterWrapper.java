/*
 * Wraps a StickyListHeadersAdapter so a plain list can show it. Counts, items, ids, view types and
 * enabled state pass straight to the delegate. Each row view is a Row that stacks the delegate's
 * item view under an optional header view. A row gets a header only when startsSection finds its
 * header id differs from the row above. Changes in the delegate's data are forwarded through the
 * registered observer, so the list refreshes whenever the delegate does.
 */
package com.framework.component.city;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Shows a sticky-header adapter in a plain list: row for row the same positions, with the
 * section's header view placed above each row that starts a new section (a header id different
 * from the row before).
 */
class AdapterWrapper extends BaseAdapter {
    final StickyListHeadersAdapter mDelegate;
    private final Context mContext;

    /**
     * Forwards the delegate's change and invalidation notices to this adapter's own observers.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    AdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
        this.mContext = context;
        this.mDelegate = delegate;
        delegate.registerDataSetObserver(mObserver);
    }

    /** Whether the row at position starts a section, so its header shows above it. */
    boolean startsSection(int position) {
        // Position 0 always starts a section; for example, header ids 1, 1, 2 give headers at rows
        // 0 and 2 only.
        return position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1);
    }

    @Override
    public int getCount() {
        return mDelegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDelegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDelegate.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mDelegate.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        // Every returned view is a Row, but the types come from the delegate, so a recycled Row
        // holds an item view made for the same type.
        return mDelegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegate.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mDelegate.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mDelegate.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled Row keeps its item view, which is handed back to the delegate as its
        // convertView.
        Row row = convertView instanceof Row ? (Row) convertView : new Row(mContext);
        View item = mDelegate.getView(position, row.item, row);
        row.setItem(item);
        if (startsSection(position)) {
            // The header the Row last held, whether attached or cached, is offered back for reuse.
            row.setHeader(mDelegate.getHeaderView(position, row.reusableHeader(), row));
        } else {
            // Rows inside a section drop their header, but the Row keeps it cached for a later
            // section start.
            row.setHeader(null);
        }
        return row;
    }

    /** One list row: the optional section header above the wrapped row's view. */
    static class Row extends LinearLayout {
        View header;
        View item;
        private View cachedHeader;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void setItem(View view) {
            // Only a different view is swapped in; if the delegate returns the same view, it stays
            // in place.
            if (item != view) {
                if (item != null) {
                    removeView(item);
                }
                item = view;
                // A view still held by another parent is detached first, because addView throws
                // for a view that already has a parent.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void setHeader(View view) {
            if (view == null) {
                if (header != null) {
                    removeView(header);
                    // The removed header is kept, so it can be offered again the next time this
                    // Row starts a section.
                    cachedHeader = header;
                    header = null;
                }
                return;
            }
            if (header != view) {
                if (header != null) {
                    removeView(header);
                }
                header = view;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Index 0 keeps the header above the item view.
                addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /** The header view to reuse, whether or not it is attached now. */
        View reusableHeader() {
            return header != null ? header : cachedHeader;
        }
    }
}
