package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.DataChannelDataInfo;

/**
 * Deal average prices by area: each row the area's name and average price, with a divider under
 * it (v_divider). hasNext tells whether the rows lead to a next level (regionKeyNext) and show an
 * arrow; typeFlag is the price type shown.
 */
public class AreaDealAvePriceAdapter extends BaseListAdapter<DataChannelDataInfo.DealPriceAvg> {

    private final boolean hasNext;
    private final String regionKeyNext;
    private final boolean typeFlag;

    public AreaDealAvePriceAdapter(Context context, boolean hasNext, String regionKeyNext, boolean typeFlag) {
        super(context);
        this.hasNext = hasNext;
        this.regionKeyNext = regionKeyNext;
        this.typeFlag = typeFlag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_area_deal_ave_price, parent, false);
        DataChannelDataInfo.DealPriceAvg item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_area_name)).setText(item.name);
        TextView price = (TextView) view.findViewById(R.id.tv_area_price);
        price.setText(item.price);
        price.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasNext || regionKeyNext != null ? R.drawable.arrow_right : 0, 0);
        return view;
    }
}
