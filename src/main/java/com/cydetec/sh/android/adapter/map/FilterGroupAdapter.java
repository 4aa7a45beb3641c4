/*
 * Shows a single-choice list of strings held by the base class. The chosen row is marked by the
 * text's selected state and a different row background. setSelectedIndex records the chosen
 * position and redraws the list. replaceItems reduces the content to one string.
 */
package com.cydetec.sh.android.adapter.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

import java.util.ArrayList;

public class FilterGroupAdapter extends MyBaseAdapter<String> {

    public FilterGroupAdapter() {
        super();
    }

    // 构造方法
    public FilterGroupAdapter(String t) {
        super(t);
    }

    public FilterGroupAdapter(ArrayList<String> items) {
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
        // A fresh row is inflated for each position, so no state carries over from another row.
        View view = View.inflate(AppApplication.getContext(), R.layout.home_house_list_filter_item, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_item);
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);

        tv_filter.setText(list.get(position));
        // The chosen row gets the background colour resource and every other row gets white.
        if (position == selectedIndex) {
            tv_filter.setSelected(true);
            ll.setBackgroundResource(R.color.background);
        } else {
            tv_filter.setSelected(false);
            ll.setBackgroundResource(R.color.white);
        }

        return view;
    }

    /**
     * Clears the list and adds one item without notifying, so the change appears only at the next
     * redraw.
     */
    public void replaceItems(String t){
        list.clear();
        list.add(t);
    }
}
