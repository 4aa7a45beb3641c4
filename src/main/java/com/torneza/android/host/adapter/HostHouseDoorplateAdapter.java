/*
 * Renders each doorplate entry as one row showing its house name, with a divider under every row
 * except the last. Rows are reused through a ViewHolder in the view tag, and unlike the building
 * and unit adapters the constructor relies on the base adapter's inflater.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.model.HostDoorplateBean;
import com.torneza.view.MyTextView;

public class HostHouseDoorplateAdapter extends BaseListAdapter<HostDoorplateBean> {

    public HostHouseDoorplateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130969027, parent, false);
            holder = new ViewHolder();
            holder.nameText = (MyTextView) view.findViewById(R.id.tv_host_house_select_name);
            holder.divider = (ImageView) view.findViewById(R.id.iv_host_house_select_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HostDoorplateBean bean = getItem(position);
        // A null item clears the name so a recycled row never shows the previous house.
        if (bean != null) {
            holder.nameText.setText(bean.house_name);
        } else {
            holder.nameText.setText("");
        }
        // With 4 items only position 3 hides its divider; the check runs on every bind because
        // rows are recycled.
        if (position == getItems().size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private class ViewHolder {
        MyTextView nameText;
        ImageView divider;
    }
}
