/*
 * Turns a StickyGridHeadersSimpleAdapter's flat item list into grid cells. The HeaderAdapter
 * inserts a header cell padded with blank fillers to the row's end, and pads each section's last
 * row the same way, so every section starts on a fresh row. The grid shows the wrapped adapter,
 * while getAdapter() and item clicks translate back to the caller's adapter and its positions. Any
 * other adapter is shown as it is.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid whose items are grouped under headers: with a StickyGridHeadersSimpleAdapter each run of
 * items with one header id starts a new row with its header across the grid. getAdapter() gives
 * back the adapter that was set, and item clicks report that adapter's positions.
 */
public class StickyGridHeadersGridView extends GridView {

    /** A click on an item (headers are not clickable). */
    public interface OnGridItemClickListener {
        void onGridItemClick(StickyGridHeadersGridView headerGrid, View view, int position, long id);
    }

    /**
     * The adapter the caller set, before any wrapping; getAdapter() returns this one.
     */
    private ListAdapter original;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        original = adapter;
        // Only a StickyGridHeadersSimpleAdapter gets wrapped; any other ListAdapter, or null, goes
        // to GridView unchanged.
        super.setAdapter(adapter instanceof StickyGridHeadersSimpleAdapter
                ? new HeaderAdapter((StickyGridHeadersSimpleAdapter) adapter) : adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return original;
    }

    public void setOnItemClickListener(final OnGridItemClickListener listener) {
        // Adapts the grid-specific listener to the AdapterView one, so its clicks also go through
        // the position translation below.
        setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onGridItemClick(StickyGridHeadersGridView.this, view, position, id);
            }
        });
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // super.getAdapter() is the wrapped adapter the grid actually shows, because this
                // class's getAdapter() returns the original.
                ListAdapter shown = StickyGridHeadersGridView.super.getAdapter();
                int real = shown instanceof HeaderAdapter ? ((HeaderAdapter) shown).toOriginal(position) : position;
                // Clicks on header or filler cells map to -1 and are dropped; the id passed on is
                // the cell position, since HeaderAdapter.getItemId returns it.
                if (real >= 0) listener.onItemClick(parent, view, real, id);
            }
        });
    }

    private int columns() {
        int n = getNumColumns();
        // A column count of 0 or less is treated as 1, so build() never takes a modulo by zero.
        return n > 0 ? n : 1;
    }

    /** The flat cells: a header cell and fillers up to the row's end, then the section's items and fillers. */
    private final class HeaderAdapter extends BaseAdapter {
        /**
         * Cell codes: a value of 0 or more is an item index, -2 is a filler, and -3 - i is the
         * header of the section starting at item i, so item 0's header is -3 and item 5's is -8.
         */
        private static final int FILLER = -2;
        private final StickyGridHeadersSimpleAdapter adapter;
        private int[] cells = new int[0];
        private final DataSetObserver observer;
        private int observers;

        HeaderAdapter(StickyGridHeadersSimpleAdapter adapter) {
            this.adapter = adapter;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver o) {
            super.registerDataSetObserver(o);
            // Counts grid-side observers, so the forwarding observer is registered on the wrapped
            // adapter for the first one and removed after the last one.
            if (observers++ == 0) adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver o) {
            super.unregisterDataSetObserver(o);
            if (--observers == 0) adapter.unregisterDataSetObserver(observer);
        }

        private void build() {
            int n = columns();
            java.util.ArrayList<Integer> list = new java.util.ArrayList<Integer>();
            long lastHeader = Long.MIN_VALUE;
            int inRow = 0;
            // With 3 columns and header ids A, A, A, A, B this gives header, F, F, 0, 1, 2, 3, F,
            // F, header, F, F, 4, which is 13 cells; the final row is not padded.
            for (int i = 0; i < adapter.getCount(); i++) {
                long h = adapter.getHeaderId(i);
                if (i == 0 || h != lastHeader) {
                    // inRow is the number of cells already in the current row; 0 means a row
                    // start, so no padding is added.
                    while (inRow != 0 && inRow < n) {
                        list.add(FILLER);
                        inRow++;
                    }
                    list.add(-3 - i);
                    for (int k = 1; k < n; k++) list.add(FILLER);
                    inRow = 0;
                    lastHeader = h;
                }
                list.add(i);
                // inRow wraps to 0 when a row fills, so a section whose items exactly fill their
                // rows gets no fillers.
                inRow = (inRow + 1) % n;
            }
            cells = new int[list.size()];
            for (int i = 0; i < cells.length; i++) cells[i] = list.get(i);
        }

        /**
         * Maps a cell to its item index, or to -1 for header, filler and out-of-range positions.
         */
        int toOriginal(int position) {
            return position >= 0 && position < cells.length && cells[position] >= 0 ? cells[position] : -1;
        }

        @Override
        public int getCount() {
            // The cell list is rebuilt on every getCount(), so it follows item and column changes;
            // getView and getItemViewType index the array from the latest build.
            build();
            return cells.length;
        }

        @Override
        public Object getItem(int position) {
            int p = toOriginal(position);
            return p >= 0 ? adapter.getItem(p) : null;
        }

        @Override
        public long getItemId(int position) {
            // The id is the cell position, not the wrapped adapter's id.
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return toOriginal(position) >= 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Item, header and filler are three view types, so GridView recycles each kind only
            // into its own kind.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            int c = cells[position];
            return c >= 0 ? 0 : c == FILLER ? 2 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int c = cells[position];
            if (c >= 0) return adapter.getView(c, convertView, parent);
            // A filler is an empty plain View, reused when one is recycled.
            if (c == FILLER) return convertView != null ? convertView : new View(getContext());
            // Recovers the section's first item index from the header code (for example -8 gives
            // 5) and asks the wrapped adapter for that item's header view.
            int first = -3 - c;
            return adapter.getHeaderView(first, convertView, parent);
        }
    }
}
