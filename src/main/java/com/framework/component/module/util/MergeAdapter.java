/*
 * Presents several list adapters and fixed views as one list adapter, in the order they were
 * added. Each piece is kept in a roster with an enabled flag; disabled pieces drop out of counts
 * and position lookups but still reserve their range of view types. Position calls walk the
 * enabled pieces, subtracting each count until the position falls inside one, then delegate with
 * the local index. Sections are numbered across all enabled SectionIndexer pieces in turn, and
 * change events from every added adapter are forwarded to this adapter's observers.
 */
package com.framework.component.module.util;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 合并类型等Adapter
 */
public class MergeAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Registered on each added piece so that a change or invalidation in any child reaches whoever
     * observes the merged adapter.
     */
    private class CascadeDataSetObserver extends DataSetObserver {
        public void onChanged() {
            notifyDataSetChanged();
        }

        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    }

    /**
     * Used for views added with enabled true so their rows can be clicked; plain sacks report
     * every row as disabled.
     */
    private static class EnabledSackAdapter extends SackOfViewsAdapter {
        EnabledSackAdapter(List<View> views) {
            super(views);
        }

        public boolean areAllItemsEnabled() {
            return true;
        }

        public boolean isEnabled(int position) {
            return true;
        }
    }

    private static class PieceState {
        ListAdapter adapter;
        boolean enabled = true;

        PieceState(ListAdapter adapter, boolean isEnabled) {
            this.adapter = adapter;
            enabled = isEnabled;
        }
    }

    private static class PieceStateRoster {
        /**
         * Caches the enabled adapters in add order; every change to the states sets it to null so
         * that getActiveAdapters rebuilds it on next use.
         */
        protected ArrayList<ListAdapter> activeAdapters = null;
        protected ArrayList<PieceState> states = new ArrayList();

        PieceStateRoster() {
        }

        void add(ListAdapter adapter) {
            this.states.add(new PieceState(adapter, true));
            this.activeAdapters = null;
        }

        /**
         * Matches by identity and changes only the first matching piece; an adapter that was never
         * added is ignored without error.
         */
        void setEnabled(ListAdapter adapter, boolean enabled) {
            Iterator iterator = this.states.iterator();
            while (iterator.hasNext()) {
                PieceState s = (PieceState) iterator.next();
                if (s.adapter == adapter) {
                    s.enabled = enabled;
                    this.activeAdapters = null;
                    return;
                }
            }
        }

        /**
         * Toggles the whole sack that holds the view, so sibling views added in the same addViews
         * call change with it.
         */
        void setViewEnabled(View view, boolean enabled) {
            Iterator iterator = this.states.iterator();
            while (iterator.hasNext()) {
                PieceState s = (PieceState) iterator.next();
                if ((s.adapter instanceof SackOfViewsAdapter) && ((SackOfViewsAdapter) s.adapter).containsView(view)) {
                    s.enabled = enabled;
                    this.activeAdapters = null;
                    return;
                }
            }
        }

        List<PieceState> getStates() {
            return this.states;
        }

        List<ListAdapter> getActiveAdapters() {
            if (this.activeAdapters == null) {
                this.activeAdapters = new ArrayList();
                Iterator iterator = this.states.iterator();
                while (iterator.hasNext()) {
                    PieceState s = (PieceState) iterator.next();
                    if (s.enabled) {
                        this.activeAdapters.add(s.adapter);
                    }
                }
            }
            return this.activeAdapters;
        }
    }

    protected PieceStateRoster pieces = new PieceStateRoster();

    public void addAdapter(ListAdapter adapter) {
        this.pieces.add(adapter);
        adapter.registerDataSetObserver(new CascadeDataSetObserver());
    }

    public void addView(View view) {
        addView(view, false);
    }

    public void addView(View view, boolean enabled) {
        ArrayList<View> list = new ArrayList(1);
        list.add(view);
        addViews(list, enabled);
    }

    public void addViews(List<View> views) {
        addViews(views, false);
    }

    /**
     * Each call wraps the whole list in one new piece, so all of its views are enabled or disabled
     * together.
     */
    public void addViews(List<View> views, boolean enabled) {
        if (enabled) {
            addAdapter(new EnabledSackAdapter(views));
        } else {
            addAdapter(new SackOfViewsAdapter(views));
        }
    }

    @Override
    public Object getItem(int position) {
        // Example: with enabled pieces of 3 and 5 rows and position 4, 4 is not below 3 so it
        // becomes 1, and 1 is below 5, so item 1 of the second piece is returned; a position past
        // the end gives null.
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                return piece.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    public ListAdapter findAdapter(int position) {
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                return piece;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (ListAdapter piece : getActiveAdapters()) {
            total += piece.getCount();
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Types are counted for all pieces, enabled or not, so type numbers stay the same when
        // pieces are toggled; at least 1 is returned because list views reject a type count below
        // 1.
        int total = 0;
        Iterator iterator = this.pieces.getStates().iterator();
        while (iterator.hasNext()) {
            total += ((PieceState) iterator.next()).adapter.getViewTypeCount();
        }
        return Math.max(total, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Offsets grow over disabled pieces too, which matches getViewTypeCount. Example: a
        // disabled piece with 2 types followed by an enabled one whose row 0 has type 1 gives type
        // 3; a position past all rows gives -1, which list views treat as a type that is not
        // recycled.
        int typeOffset = 0;
        for (PieceState piece : this.pieces.getStates()) {
            if (piece.enabled) {
                int size = piece.adapter.getCount();
                if (position < size) {
                    return piece.adapter.getItemViewType(position) + typeOffset;
                }
                position -= size;
            }
            typeOffset += piece.adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each row, so pieces can mix clickable and
        // unclickable rows.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                return piece.isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                // convertView is passed on unchanged; because type numbers are offset per piece,
                // the list only hands back a view made by the same piece.
                return piece.getView(position, convertView, parent);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                return piece.getItemId(position);
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public int getPositionForSection(int section) {
        int position = 0;
        for (ListAdapter piece : getActiveAdapters()) {
            if (piece instanceof SectionIndexer) {
                int size = section;
                Object[] sections = ((SectionIndexer) piece).getSections();
                int length = 0;
                if (sections != null) {
                    length = sections.length;
                }
                if (size < length) {
                    return position + ((SectionIndexer) piece).getPositionForSection(section);
                }
                size = section;
                if (sections != null) {
                    size -= length;
                }
                section = size;
            }
            position += piece.getCount();
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position inside a piece that is not a SectionIndexer, or past all rows, gives section
        // 0; otherwise the section counts of earlier indexer pieces are added to the piece's own
        // answer.
        int section = 0;
        for (ListAdapter piece : getActiveAdapters()) {
            int size = piece.getCount();
            if (position < size) {
                if (piece instanceof SectionIndexer) {
                    return section + ((SectionIndexer) piece).getSectionForPosition(position);
                }
                return 0;
            } else {
                if (piece instanceof SectionIndexer) {
                    Object[] sections = ((SectionIndexer) piece).getSections();
                    if (sections != null) {
                        section += sections.length;
                    }
                }
                position -= size;
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        List<Object> sections = new ArrayList();
        for (ListAdapter piece : getActiveAdapters()) {
            if (piece instanceof SectionIndexer) {
                Object[] curSections = ((SectionIndexer) piece).getSections();
                if (curSections != null) {
                    Collections.addAll(sections, curSections);
                }
            }
        }
        // With no sections, an empty String array is returned rather than an empty Object array.
        if (sections.size() == 0) {
            return new String[0];
        }
        return sections.toArray(new Object[0]);
    }

    public void setAdapterEnabled(ListAdapter adapter, boolean enabled) {
        this.pieces.setEnabled(adapter, enabled);
        // Counts and positions shift when a piece is toggled, so observers must refresh.
        notifyDataSetChanged();
    }

    public void setViewEnabled(View view, boolean enabled) {
        this.pieces.setViewEnabled(view, enabled);
        notifyDataSetChanged();
    }

    protected List<ListAdapter> getActiveAdapters() {
        return this.pieces.getActiveAdapters();
    }
}
