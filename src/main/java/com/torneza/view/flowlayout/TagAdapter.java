/*
 * Holds the tag items and a set of pre-checked positions for the TagFlowLayout it is attached to.
 * Changing the checked set or calling notifyDataChanged makes that layout rebuild its views;
 * before attach either does nothing to a layout.
 */
package com.torneza.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies a TagFlowLayout's tags and the tags checked at first. */
public abstract class TagAdapter<T> {

    private List<T> tags;
    private final Set<Integer> checked = new HashSet<Integer>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> tags) {
        // A null list becomes an empty one, so getCount gives 0 instead of failing.
        this.tags = tags == null ? new ArrayList<T>() : tags;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public List<T> getTagList() {
        return tags;
    }

    public void setSelectedList(Integer... positions) {
        Set<Integer> set = new HashSet<Integer>();
        for (Integer p : positions) {
            set.add(p);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        checked.clear();
        if (positions != null) {
            checked.addAll(positions);
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy; the layout reads it during each rebuild.
     */
    Set<Integer> getPreCheckedList() {
        return checked;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    /**
     * By default a position counts as checked when it is in the pre-checked set; subclasses may
     * override this to decide by item.
     */
    public boolean setSelected(int position, T t) {
        return checked.contains(position);
    }

}
