/*
 * Holds string options and builds each row in code: a text view filling the width, with a check
 * box at its end. The checked list keeps one flag per row and is rebuilt as all false whenever the
 * rows are replaced; selectedPosition holds the single choice. getView uses multiSelectMode to
 * decide which of these drives the check box and the highlight colour.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter's option rows. In single mode the selected row is highlighted; in multi-select mode
 * (setMultiSelectMode(1)) each row has a check box and several rows can be checked.
 */
public class CommonFilterListAdapter extends BaseListAdapter<String> {

    private static final int COLOR_NORMAL = 0xFF394043;
    private static final int COLOR_SELECTED = 0xFF00AE66;

    /** A row's views; the row's tag. */
    public static class ItemHolder {
        public TextView textView;
        public CheckBox checkBox;
    }

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private int multiSelectMode;
    private final List<Boolean> checked = new ArrayList<Boolean>();

    public CommonFilterListAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the array into a new list, so a null array gives an empty adapter.
     */
    public void setItems(String[] items) {
        List<String> list = new ArrayList<String>();
        if (items != null) {
            for (String item : items) {
                list.add(item);
            }
        }
        setItems(list);
    }

    @Override
    public void setItems(List<String> list) {
        // The rows are set first so that getCount below counts the new list when sizing the flags.
        super.setItems(list);
        checked.clear();
        for (int i = 0; i < getCount(); i++) {
            checked.add(false);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** 1: rows carry check boxes; 0: single choice. */
    public void setMultiSelectMode(int mode) {
        // Only the value 1 turns on check boxes; any other value behaves as single choice.
        multiSelectMode = mode;
        notifyDataSetChanged();
    }

    public void setCheckedAt(int position, boolean isChecked) {
        // Pads with false flags so that a position beyond the current flags, such as a row added
        // by addItems, can be set without an index error.
        while (checked.size() <= position) {
            checked.add(false);
        }
        checked.set(position, isChecked);
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, isChecked);
        }
        notifyDataSetChanged();
    }

    public boolean isCheckedAt(int position) {
        // Positions past the flags read as unchecked.
        return position < checked.size() && checked.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 15 density-independent pixels converted to pixels, e.g. 30 at density 2, giving 30
            // on the sides and 15 above and below.
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            holder = new ItemHolder();
            holder.textView = new TextView(context);
            holder.checkBox = new CheckBox(context);
            // Without click or focus, the check box leaves taps to the list row, and its state
            // comes only from the flags.
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
            // Zero width with weight 1 lets the text take whatever space the check box leaves.
            row.addView(holder.textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(holder.checkBox);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.textView.setText(getItem(position));
        boolean multi = multiSelectMode == 1;
        holder.checkBox.setVisibility(multi ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(multi && isCheckedAt(position));
        boolean highlighted = multi ? isCheckedAt(position) : position == selectedPosition;
        holder.textView.setTextColor(highlighted ? COLOR_SELECTED : COLOR_NORMAL);
        return convertView;
    }
}
