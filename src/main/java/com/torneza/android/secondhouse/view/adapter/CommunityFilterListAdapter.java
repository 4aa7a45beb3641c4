package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.torneza.android.secondhouse.bean.SecondHouseListBean.CommunityOptionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the community filter: one check box per option, named after it. The checked state is
 * kept here by position, so recycled rows redraw it; each row's {@link ItemHolder} is its tag.
 */
public class CommunityFilterListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommunityOptionsBean> options = new ArrayList<>();
    private final List<Boolean> checked = new ArrayList<>();
    private String type;

    public CommunityFilterListAdapter(Context context) {
        this.context = context;
    }

    /** The filter's type as the list response names it. */
    public void setType(String type) {
        this.type = type;
    }

    public void setOptions(List<CommunityOptionsBean> options) {
        this.options.clear();
        this.checked.clear();
        if (options != null) {
            this.options.addAll(options);
            for (int i = 0; i < options.size(); i++) {
                checked.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean value) {
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, value);
        }
    }

    public void setItemChecked(int position, boolean value) {
        checked.set(position, value);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public CommunityOptionsBean getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            holder.checkBox = new CheckBox(context);
            // The row handles the tap; the box only shows the state.
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
            convertView = holder.checkBox;
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.checkBox.setText(options.get(position).name);
        holder.checkBox.setChecked(checked.get(position));
        return convertView;
    }

    public static class ItemHolder {
        public CheckBox checkBox;
    }
}
