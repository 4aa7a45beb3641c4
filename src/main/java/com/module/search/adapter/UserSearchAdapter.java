/*
 * RecyclerView adapter for the full saved-search screen. It keeps a private list of saved-search
 * beans, creates a SaveSearchHolder for every row and binds each bean through it. setSearches
 * replaces the whole list and removeSearchById drops one entry after a confirmed delete; both
 * notify a full data change.
 */
package com.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bean.search.SaveSearchFilterBean;
import com.module.search.holder.SaveSearchHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 保存搜索Adapter
 */
public class UserSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SaveSearchFilterBean> savedSearches;

    public UserSearchAdapter(Context context) {
        this.context = context;
        savedSearches = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every holder is a SaveSearchHolder, which the cast in
        // onBindViewHolder relies on.
        return new SaveSearchHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaveSearchFilterBean bean = savedSearches.get(position);
        ((SaveSearchHolder) holder).bindData(bean);
    }

    @Override
    public int getItemCount() {
        return savedSearches.size();
    }

    public void setSearches(List<SaveSearchFilterBean> searches) {
        savedSearches.clear();
        savedSearches.addAll(searches);
        notifyDataSetChanged();
    }

    public void removeSearchById(int id) {
        // Removes only the first bean whose id matches; an unknown id removes nothing but still
        // refreshes the list.
        Iterator<SaveSearchFilterBean> it = savedSearches.iterator();
        while (it.hasNext()) {
            SaveSearchFilterBean bean = it.next();
            if (bean.getId() == id) {
                it.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so its size reflects a removal right away.
     */
    public List<SaveSearchFilterBean> getSearches() {
        return this.savedSearches;
    }
}
