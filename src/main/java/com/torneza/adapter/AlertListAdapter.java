/*
 * Shows each CharSequence item as one line of text in the platform's single-line list row, reusing
 * recycled rows.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The rows of a list alert: one line of text each. */
public class AlertListAdapter extends BaseListAdapter<CharSequence> {

    public AlertListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layout, so a recycled view is always that TextView and can be
        // cast directly.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position));
        return view;
    }
}
