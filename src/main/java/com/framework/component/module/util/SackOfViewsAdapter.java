/*
 * Adapts a fixed, ordered list of views as list rows, either given at once or created on demand by
 * a subclass that overrides newView. Each position has its own view type, so the list never
 * recycles one row's view into another, and every row reports itself disabled.
 */
package com.framework.component.module.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 由一组固定View组成的Adapter
 */
public class SackOfViewsAdapter extends BaseAdapter {

    private List<View> views =  null;

    public SackOfViewsAdapter(int maxViews) {
        // Fills maxViews null slots; getView calls newView the first time a slot is asked for and
        // keeps the created view from then on.
        this.views = new ArrayList(maxViews);
        for (int i = 0; i < maxViews; i++) {
            this.views.add(null);
        }
    }

    public SackOfViewsAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Object getItem(int position) {
        return this.views.get(position);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public int getViewTypeCount() {
        // There is one type per view, so an empty sack reports zero types.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = this.views.get(position);
        if (view == null) {
            view = newView(position, parent);
            this.views.set(position, view);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsView(View v) {
        return this.views.contains(v);
    }

    protected View newView(int position, ViewGroup parent) {
        //do override
        throw new RuntimeException("You must override newView()!");
    }
}
