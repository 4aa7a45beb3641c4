/*
 * Builds each row from the platform's two-line list item, using the inflater and items of the base
 * adapter; a recycled row is reused as it is.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean;

/**
 * The community's recent deals: each row shows the sold house's title, then its deal date, total
 * price and unit price.
 */
public class DealListAdapter extends BaseListAdapter<SameCommunityDealBean.GetBean> {

    public DealListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every null field becomes an empty string, so missing data shows as blank text, not
        // "null"; for example, a null date with price "300" and unit price "30000" gives the
        // second line "  300  30000".
        SameCommunityDealBean.GetBean item = getItem(position);
        // There is no holder, so both text views are looked up again on every bind, fresh or
        // recycled.
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.title == null ? "" : item.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText((item.sign_date == null ? "" : item.sign_date)
                + "  " + (item.price == null ? "" : item.price) + "  " + (item.unit_price == null ? "" : item.unit_price));
        return view;
    }
}
