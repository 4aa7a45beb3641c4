/*
 * Shows the entries of a NearListBean as filter rows. Each row displays getShowName and is marked
 * selected from isCheck. Each call inflates a new row, so changes to the bean appear once the list
 * redraws.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.NearListBean;
import com.cydetec.sh.android.utils.UIUtils;

public class NearbyAdapter extends BaseAdapter {
    /**
     * Both near and near.list must be non-null, because every callback reads them directly.
     */
    NearListBean near;

    public NearbyAdapter(NearListBean list) {
        this.near = list;
    }

    @Override
    public int getCount() {
        return near.list.size();
    }

    @Override
    public Object getItem(int position) {
        return near.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setText(near.list.get(position).getShowName());
        // The selected state lets the layout style checked entries differently.
        tvFilter.setSelected(near.list.get(position).isCheck);
        return view;
    }
}
