/*
 * Renders each unit as a single row showing its name, with a divider under every row except the
 * last. getView reuses a recycled row when one is passed back, reading its views from the
 * ViewHolder in the view tag, and otherwise inflates a new row and caches its views. The
 * constructor sets the inflater from the given context after the base constructor runs.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.model.HostUnitBean;
import com.torneza.view.MyTextView;

public class HostHouseUnitAdapter extends BaseListAdapter<HostUnitBean> {

    public HostHouseUnitAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no row is available to reuse, so the views are looked up once here and
        // stored in the tag.
        if (view == null) {
            view = inflater.inflate(2130969027, parent, false);
            holder = new ViewHolder();
            holder.nameText = (MyTextView) view.findViewById(R.id.tv_host_house_select_name);
            holder.divider = (ImageView) view.findViewById(R.id.iv_host_house_select_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HostUnitBean bean = getItem(position);
        // A null item clears the name so a recycled row never shows a previous unit.
        if (bean != null) {
            holder.nameText.setText(bean.unit_name);
        } else {
            holder.nameText.setText("");
        }
        // Checked on every bind because rows are recycled; with 2 items only position 1 hides its
        // divider.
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
