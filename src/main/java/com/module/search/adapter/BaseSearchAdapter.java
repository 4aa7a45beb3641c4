/*
 * Base list adapter shared by the search dropdowns. It keeps its own copy of the items, inflates
 * one shared row layout with a view holder, and leaves filling the row to bindViewHolder in each
 * subclass. The layout has slots for title, query, editions, sell count, icon, history block and
 * divider; each subclass shows or hides the ones it needs.
 */
package com.module.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索下拉列表适配器的基类
 */
public abstract class BaseSearchAdapter<T> extends BaseAdapter {

    /**
     * Items are copied in, so later changes to the caller's list do not reach the adapter.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Requires a non-null list, since ArrayList.addAll throws on null.
     */
    public BaseSearchAdapter(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        // Rows are recycled: the holder is made once per inflated view and stored as its tag.
        // bindViewHolder must therefore set every slot visibility it relies on, because a reused
        // row keeps the previous item's state.
        if (convertView == null) {
            convertView = UIUtils.inflateView(R.layout.lv_item_suggest_history);
            viewholder = new ViewHolder();
            viewholder.titleText = (TextView) convertView.findViewById(R.id.tv);
            viewholder.queryText = (TextView) convertView.findViewById(R.id.tv_querystr);
            viewholder.editionsText = (TextView) convertView.findViewById(R.id.tv_queryeditions);
            viewholder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewholder.historyLayout = (RelativeLayout) convertView.findViewById(R.id.rl_history);
            viewholder.divider = convertView.findViewById(R.id.divider);
            viewholder.sellCountText = (TextView) convertView.findViewById(R.id.tv_sell_count);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(viewholder, position);
        return convertView;
    }

    /**
     * Package-private, so subclasses must live in this package.
     */
    abstract void bindViewHolder(final ViewHolder holder, int position);

    public class ViewHolder {
        public TextView titleText;
        public TextView queryText;
        public TextView editionsText;
        public ImageView icon;
        public RelativeLayout historyLayout;
        public View divider;
        public TextView sellCountText;
    }

    /**
     * Unlike clearItems, this does not call notifyDataSetChanged, so callers must notify after it.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
