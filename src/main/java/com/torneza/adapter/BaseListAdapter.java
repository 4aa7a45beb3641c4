package com.torneza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the host's list adapters: keeps the row items, the context, a layout inflater and the
 * default image options. Subclasses only write getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /** A row holder that can show itself as checked (a house that was read, say). */
    public interface ViewHolderSwitch {
        void setChecked(boolean checked);
    }

    public Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<T>();
    protected ImageOptions imageOptions = new ImageOptions();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Shows this list as the rows (a null list empties the adapter) and redraws. The list itself is
     * kept: a screen that adds to its own list and calls notifyDataSetChanged shows the new rows.
     */
    public void setItems(List<T> list) {
        items = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Appends rows and redraws. */
    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Shows a row's divider, but not under the last row. */
    protected void setDividerVisibility(int position, View divider) {
        if (divider != null) {
            divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
