/*
 * Renders a single-choice list of text labels from the MyBaseAdapter list. The row at selectedId
 * gets selected text and a visible check mark. Unlike the label variant, row 0 is drawn the same
 * way as every other row.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.BaseApplication;

import java.util.ArrayList;

public class FilterChildOtherAdapter extends com.cydetec.sh.android.adapter.map.MyBaseAdapter<String> {

    public FilterChildOtherAdapter() {
    }

    public FilterChildOtherAdapter(String data) {
        super(data);
    }

    public FilterChildOtherAdapter(ArrayList<String> datas) {
        super(datas);
    }

    private int selectedId = 0;

    /**
     * Replaces the previous selection and redraws. The starting selection is row 0.
     */
    public final void selected(int position) {
        selectedId = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = View.inflate(BaseApplication.getApplication(),
                R.layout.home_house_list_filter_item, null);
        LinearLayout itemLayout = (LinearLayout) contentView.findViewById(R.id.ll_item);
        itemLayout.setBackgroundResource(R.color.background);

        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        ImageView imgChecked = (ImageView) contentView.findViewById(R.id.img_checked);
        tvFilter.setText(list.get(position));

        // Each row is inflated afresh, so both branches must set the check mark's visibility.
        if (position == selectedId) {
            tvFilter.setSelected(true);
            imgChecked.setVisibility(View.VISIBLE);
        } else {
            tvFilter.setSelected(false);
            imgChecked.setVisibility(View.GONE);
        }
        return contentView;
    }

    public void setData(String datas) {

        // Leaves the list with a single label and does not refresh the view.
        this.list.clear();
        this.list.add(datas);
    }
}
