/*
 * Builds a filter list for a list view from a copy of the given SorlCode items, unchecking every
 * passed item and putting a pre-checked "不限" entry at the front. Each row shows an item's text,
 * and its selected state follows that item's isChecked. Code that changes the public list or its
 * items changes what getView shows.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeAdapter2 extends BaseAdapter {

    public List<SorlCode> list;

    public HouseTypeAdapter2(List<SorlCode> mlist) {
        super();

        if (this.list == null) {
            this.list = new ArrayList<SorlCode>();
        }
        this.list.clear();
        if (mlist == null) {
            mlist = new ArrayList<SorlCode>();
        }

        this.list.addAll(mlist);

        // Only references are copied into list, so this unchecks the caller's own objects as well.
        for (SorlCode sorlCode : mlist) {
            sorlCode.isChecked = false;
        }

        SorlCode sorlCode = new SorlCode();
        sorlCode.text = "不限";
        // The leading entry takes the first item's key. With an empty input, its key is not set
        // here.
        if (!mlist.isEmpty()) {
            sorlCode.key = mlist.get(0).key;
        }
        sorlCode.isChecked = true;
        sorlCode.urldata = "";

        // Inserting at index 0 keeps the unrestricted choice at position 0 and shifts the input
        // items by one, so three inputs give a count of 4.
        this.list.add(0, sorlCode);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SorlCode getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored, so each call inflates a new row.
        View v = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView tv_filter = (TextView) v.findViewById(R.id.tv_filter);
        tv_filter.setText(list.get(position).text);
        tv_filter.setSelected(list.get(position).isChecked);

        return v;
    }

}
