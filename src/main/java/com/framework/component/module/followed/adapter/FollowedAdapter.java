/*
 * Shared base for the followed-list adapters, adding batch-edit operations that work only through
 * Followable flags stored on each item. Subclasses supply just the row holder. Each operation
 * changes the item objects first, then calls notifyDataSetChanged so every visible row is rebound
 * from the new flags.
 */
package com.framework.component.module.followed.adapter;

import android.view.ViewGroup;

import com.framework.component.module.followed.bean.Followable;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;

public abstract class FollowedAdapter<T extends Followable> extends PullBaseAdapter<T> {

    public FollowedAdapter(PullRecyclerView pullRecyclerView) {
        super(pullRecyclerView);
    }

    /**
     * Visibility is saved on each item instead of the adapter, so rows bound later read the same
     * state.
     */
    public void setCheckBoxesVisible(boolean visible) {
        for (T t : getItems()) {
            t.setCheckBoxVisible(visible);
        }
        notifyDataSetChanged();
    }


    /**
     * Flips one item and returns its new state, for example unchecked becomes true; the whole list
     * is redrawn, not only that row.
     */
    public boolean toggleItemChecked(int pos) {
        T FollowedItem = getItem(pos);
        boolean checked = !FollowedItem.getChecked();
        FollowedItem.setChecked(checked);
        notifyDataSetChanged();
        return FollowedItem.getChecked();
    }

    /**
     * Sets every item, including rows not on screen, so select-all and clear-all both apply to the
     * whole loaded list.
     */
    public void setAllChecked(boolean check) {
        for (T item : getItems()) {
            item.setChecked(check);
        }
        notifyDataSetChanged();
    }

    @Override
    protected abstract PullBaseViewHolder<T> createItemHolder(ViewGroup parent, int viewType);
}
