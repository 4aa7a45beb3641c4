/*
 * Holds the item list and a position-to-checked map shared by the filter adapters. The check
 * helpers only record flags and leave redrawing to the caller.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public abstract class BaseSaveStatesAdapter<T extends BaseFilterConverterBean> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected SparseBooleanArray checkStates; //keep checked state of items

    public BaseSaveStatesAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.checkStates = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public void clearCheckStates() {
        this.checkStates.clear();
    }

    public SparseBooleanArray getCheckStates() {
        return this.checkStates;
    }

    public boolean isChecked(int position) {
        // Positions that were never set read as false.
        return checkStates.get(position);
    }

    public void setChecked(int position, boolean checked) {
        checkStates.put(position, checked);
    }

    public void toggleChecked(int position) {
        // A position with no entry toggles to true.
        checkStates.put(position, !checkStates.get(position));
    }

    /**
     * Walks the map in ascending key order, so items come back in position order, and skips
     * positions whose flag is false.
     */
    public List<BaseFilterConverterBean> getCheckedItems() {
        List<BaseFilterConverterBean> checkedItems = new ArrayList<>();
        for (int i = 0; i < checkStates.size(); i++) {
            int position = checkStates.keyAt(i);
            if (checkStates.valueAt(i)) {
                // Each checked position must still index the current list; a list shortened
                // without clearing the states throws here.
                checkedItems.add(items.get(position));
            }
        }
        return checkedItems;
    }
}
