/*
 * List adapter for the saved-search section of the search screen. It keeps its own copy of
 * saved-search beans and binds each one to a SearchSaveSearchView. setSearches replaces the copy
 * and notifies, and getSearch maps a row back to its bean.
 */
package com.module.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bean.search.SaveSearchFilterBean;
import com.module.search.view.SearchSaveSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存搜索Adapter
 */
public class SearchUserSearchAdapter extends BaseAdapter {

    private Context context;
    private List<SaveSearchFilterBean> savedSearches;

    public SearchUserSearchAdapter(Context context) {
        this.context = context;
        savedSearches = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return savedSearches.size();
    }

    public SaveSearchFilterBean getSearch(int position) {
        return savedSearches.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSearch(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSaveSearchView searchView;
        if (convertView == null) {
            searchView = new SearchSaveSearchView(context);
        } else {
            // A recycled view is cast straight to SearchSaveSearchView and rebound to the current
            // bean.
            searchView = (SearchSaveSearchView) convertView;
        }
        SaveSearchFilterBean bean = savedSearches.get(position);
        searchView.bindFilter(bean);
        return searchView;
    }

    /**
     * Returns the live list, not a copy; changes made through it skip notifyDataSetChanged.
     */
    public List<SaveSearchFilterBean> getSearches() {
        return this.savedSearches;
    }

    public void setSearches(List<SaveSearchFilterBean> searches) {
        savedSearches.clear();
        savedSearches.addAll(searches);
        notifyDataSetChanged();
    }
}
