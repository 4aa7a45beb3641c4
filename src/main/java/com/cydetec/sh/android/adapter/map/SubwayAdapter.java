/*
 * Shows a list of strings in recycled rows and marks the row at the chosen position as selected.
 */
package com.cydetec.sh.android.adapter.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

public class SubwayAdapter extends MyBaseAdapter {

    /**
     * The constructor replaces this with the caller's list itself, so getView reads that list
     * directly.
     */
    private ArrayList<String> items = new ArrayList<String>();

    public SubwayAdapter(ArrayList<String> items) {
        super(items);
        this.items = items;
    }

    /**
     * Starts at -1, so no row is selected until a caller chooses one.
     */
    private int selectedIndex = -1;

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = UIUtils.inflateView(R.layout.dialog_item);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_title);
        tv_name.setText(items.get(position));
        // Both branches set the selected state, because a recycled row may still be selected from
        // another position.
        if (position == selectedIndex) {

            tv_name.setSelected(true);
        } else {

            tv_name.setSelected(false);
        }

        return convertView;
    }


}
