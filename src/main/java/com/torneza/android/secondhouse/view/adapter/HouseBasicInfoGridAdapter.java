/*
 * Copies the given facts into its own list and draws each one as a TextView made in code, with no
 * layout file. A null list gives an empty grid.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.android.secondhouse.bean.newbean.InfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a house's basic facts, one "name: value" cell per {@link InfoListBean}.
 */
public class HouseBasicInfoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<InfoListBean> items = new ArrayList<>();

    public HouseBasicInfoGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InfoListBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InfoListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; any other view is replaced by a new
        // one.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        InfoListBean item = items.get(position);
        // A single line, so a long value is cut off rather than making the cell taller.
        cell.setSingleLine(true);
        // Joined with a full-width colon; a null name or value prints as "null", for example name
        // "Floor" and value null give "Floor：null".
        cell.setText(item.getName() + "：" + item.getValue());
        return cell;
    }
}
