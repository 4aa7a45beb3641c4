package com.cydetec.sh.android.adapter.map;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an item list the subclasses read as {@code list}; the subclass makes the
 * row views.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    public ArrayList<T> list;

    public MyBaseAdapter() {
        this.list = new ArrayList<T>();
    }

    /** A list of the one item. */
    public MyBaseAdapter(T t) {
        this();
        list.add(t);
    }

    public MyBaseAdapter(ArrayList<T> items) {
        this.list = items != null ? items : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
