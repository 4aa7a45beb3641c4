/*
 * Renders a single-choice list of text labels in which the row at selectedId is drawn selected.
 * The list comes from the MyBaseAdapter superclass, and setData replaces it with one label. Row 0
 * is drawn as a plain row without a checkbox. The other rows show a checkbox, plus a check mark
 * when selected.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.BaseApplication;

import java.util.ArrayList;

public class FilterChildLabelAdapter extends com.cydetec.sh.android.adapter.map.MyBaseAdapter<String> {

    public FilterChildLabelAdapter() {
    }

    public FilterChildLabelAdapter(String data) {
        super(data);
    }

    public FilterChildLabelAdapter(ArrayList<String> datas) {
        super(datas);
    }

    private int selectedId = 0;

    /**
     * Only one position is selected at a time, and position 0 is selected at the start.
     */
    public final void selected(int position) {
        selectedId = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for each row, so convertView is never reused.
        View contentView = View.inflate(BaseApplication.getApplication(),
                R.layout.home_house_list_filter_item, null);
        LinearLayout itemLayout = (LinearLayout) contentView.findViewById(R.id.ll_item);
        itemLayout.setBackgroundResource(R.color.background);

        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        ImageView imgChecked = (ImageView) contentView.findViewById(R.id.img_checked);
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.cb_labels);

        tvFilter.setText(list.get(position));
        // Row 0 hides the checkbox and only toggles the text selection. Its check mark visibility
        // stays as inflated.
        if (position == 0) {
            checkBox.setVisibility(View.GONE);
            if (position == selectedId) {
                tvFilter.setSelected(true);
            } else {
                tvFilter.setSelected(false);
            }
        } else {
            checkBox.setVisibility(View.VISIBLE);
            if (position == selectedId) {
                imgChecked.setVisibility(View.VISIBLE);
                tvFilter.setSelected(true);
            } else {
                imgChecked.setVisibility(View.GONE);
                tvFilter.setSelected(false);
            }
        }

        return contentView;
    }

    public void setData(String datas) {

        // Does not call notifyDataSetChanged, so the caller must refresh the view.
        this.list.clear();
        this.list.add(datas);
    }
}
