/*
 * Caches findViewById results for each row in a SparseArray stored as a keyed tag on the row view.
 * The key is the row's id, or a fixed key when it has none, so later lookups of the same id skip
 * the tree search.
 */
package com.torneza.view;

import android.util.SparseArray;
import android.view.View;

/** Row view lookup cached in the row's tag, for adapters' getView. */
public final class ViewHolder {

    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag(view.getId() == View.NO_ID ? 0x7f7f0000 : view.getId());
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(view.getId() == View.NO_ID ? 0x7f7f0000 : view.getId(), holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
