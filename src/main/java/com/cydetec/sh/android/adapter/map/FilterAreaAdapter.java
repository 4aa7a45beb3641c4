/*
 * Shows a single-choice list of strings, one plain text row per item, with the strings held in the
 * base class's list. A caller marks one position as chosen through setSelectedIndex, which redraws
 * the list. The chosen row gets the title colour and every other row black text. replaceItems
 * shrinks the content to a single string.
 */
package com.cydetec.sh.android.adapter.map;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

public class FilterAreaAdapter extends MyBaseAdapter<String> {

    public FilterAreaAdapter() {
        super();
    }

    // 构造方法
    public FilterAreaAdapter(String t) {
        super(t);
    }

    public FilterAreaAdapter(ArrayList<String> items) {
        super(items);
    }

    // 选择的item
    private int selectedIndex = 0;

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call instead of reusing convertView.
        View view = View.inflate(AppApplication.getContext(), R.layout.home_house_list_filter_item, null);
        TextView text = (TextView) view.findViewById(R.id.tv_filter);

        text.setText(list.get(position));
        if (position == selectedIndex) {
            text.setSelected(true);
            text.setTextColor(UIUtils.getResources3().getColor(R.color
                    .bg_title));
        } else {
            text.setSelected(false);
            text.setTextColor(Color.BLACK);
        }

        return view;
    }

    /**
     * Leaves exactly one item and does not notify the adapter, so the list redraws only after
     * notifyDataSetChanged or setSelectedIndex is called.
     */
    public void replaceItems(String t){
        list.clear();
        list.add(t);
    }
}
