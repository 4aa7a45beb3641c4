/*
 * Shows plain filter strings as small tag views. setFilters replaces a private copy of the list
 * and refreshes. getView builds a new FilterTagView for each row, with 5dp horizontal padding, 3dp
 * vertical padding and 13sp text.
 */
package com.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cydetec.sh.android.utils.UIUtils;
import com.module.search.view.FilterTagView;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter extends BaseAdapter {

    private Context context;
    private List<String> filters;

    public SearchFilterAdapter(Context context) {
        this.context = context;
        filters = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    public String getFilter(int position) {
        return filters.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFilter(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call creates a fresh tag view.
        String filter = filters.get(position);
        FilterTagView view = new FilterTagView(context);
        view.setPadding(UIUtils.dp2px(5), UIUtils.dp2px(3), UIUtils.dp2px(5), UIUtils.dp2px(3));
        view.setTextSize(13f);
        view.setText(filter);
        return view;
    }

    /**
     * The list is copied, so later changes to the caller's list show up only after another
     * setFilters call.
     */
    public void setFilters(List<String> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }
}
