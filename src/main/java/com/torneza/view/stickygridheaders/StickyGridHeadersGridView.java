package com.torneza.view.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose items are grouped under full-width headers: with a StickyGridHeadersSimpleAdapter,
 * each group starts on a new row with its header spanning the row.
 */
public class StickyGridHeadersGridView extends GridView {

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The columns asked for (set from the layout while the grid is built: no initializer). */
    private int requestedColumns;

    @Override
    public void setNumColumns(int numColumns) {
        requestedColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    /** The listener is told the position in the grid's own adapter, not the cell's (headers and fillers take no clicks). */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                ListAdapter cells = getAdapter();
                listener.onItemClick(parent, view, cells instanceof HeadersAdapter ? ((HeadersAdapter) cells).cells.get(position) : position, id);
            }
        });
    }

    /** The cells follow the columns the grid measures (auto-fit, or a count changed after the adapter). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter cells = getAdapter();
        if (cells instanceof HeadersAdapter && ((HeadersAdapter) cells).columns != getNumColumns()) {
            ((HeadersAdapter) cells).build();
            ((HeadersAdapter) cells).notifyDataSetChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            super.setAdapter(new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    /** Lays the groups out in cells: header, fillers to the row's end, the group's items, fillers. */
    private class HeadersAdapter extends BaseAdapter {
        private static final int HEADER = -1;
        private static final int FILLER = -2;
        private final StickyGridHeadersSimpleAdapter delegate;
        /** For each cell: an item position, or HEADER/FILLER with the group's first item in {@link #groupOf}. */
        private final List<Integer> cells = new ArrayList<Integer>();
        private final List<Integer> groupOf = new ArrayList<Integer>();
        private int columns = 1;

        HeadersAdapter(StickyGridHeadersSimpleAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    build();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    build();
                    notifyDataSetInvalidated();
                }
            });
            build();
        }

        private void build() {
            cells.clear();
            groupOf.clear();
            columns = Math.max(1, getNumColumns() > 0 ? getNumColumns() : requestedColumns);
            int count = delegate.getCount();
            int i = 0;
            while (i < count) {
                long id = delegate.getHeaderId(i);
                int first = i;
                add(HEADER, first);
                for (int c = 1; c < columns; c++) {
                    add(FILLER, first);
                }
                int inGroup = 0;
                while (i < count && delegate.getHeaderId(i) == id) {
                    add(i, first);
                    i++;
                    inGroup++;
                }
                while (inGroup % columns != 0) {
                    add(FILLER, first);
                    inGroup++;
                }
            }
        }

        private void add(int cell, int group) {
            cells.add(cell);
            groupOf.add(group);
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int cell = cells.get(position);
            return cell >= 0 ? delegate.getItem(cell) : null;
        }

        @Override
        public long getItemId(int position) {
            int cell = cells.get(position);
            return cell >= 0 ? delegate.getItemId(cell) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            int cell = cells.get(position);
            return cell >= 0 && delegate.isEnabled(cell);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int cell = cells.get(position);
            if (cell == HEADER) {
                return delegate.getViewTypeCount();
            }
            if (cell == FILLER) {
                return delegate.getViewTypeCount() + 1;
            }
            return delegate.getItemViewType(cell);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cell = cells.get(position);
            if (cell >= 0) {
                return delegate.getView(cell, convertView, parent);
            }
            if (cell == HEADER) {
                View header = delegate.getHeaderView(groupOf.get(position), null, parent);
                // The header cell spans the whole row, over the fillers beside it.
                return new HeaderCell(parent.getContext(), header);
            }
            // a filler is as tall as its row's first cell: the grid starts the next row under a row's last cell
            int first = cells.get(position - position % columns);
            View filler = first >= 0 ? delegate.getView(first, null, parent) : delegate.getHeaderView(groupOf.get(position), null, parent);
            filler.setVisibility(View.INVISIBLE);
            return filler;
        }
    }

    /** A header in the row's first cell, measured and laid out across the full grid width. */
    private class HeaderCell extends ViewGroup {
        private final View header;

        HeaderCell(Context context, View header) {
            super(context);
            this.header = header;
            addView(header);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int fullWidth = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft() - StickyGridHeadersGridView.this.getPaddingRight();
            header.measure(MeasureSpec.makeMeasureSpec(Math.max(fullWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(header.getMeasuredWidth(), header.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }
}
