/*
 * Draws each choice as a single-choice row, checked when its position is the selected one or its
 * bean's selected flag is set.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.torneza.bean.DialogAdapterBean;

/** The choices of a bottom list dialog; the selected one shows checked. */
public class DialogListAdapter extends BaseListAdapter<DialogAdapterBean> {

    /**
     * -1 matches no position, so before setSelectedPosition is called only the beans' own flags
     * check rows.
     */
    private int selectedPosition = -1;

    public DialogListAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Writes the choice into the beans too, leaving exactly one bean flagged, or none for a
        // position outside the rows such as -1.
        for (int i = 0; i < getCount(); i++) {
            getItem(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        DialogAdapterBean item = getItem(position);
        view.setText(item.text);
        view.setChecked(position == selectedPosition || item.selected);
        return view;
    }
}
