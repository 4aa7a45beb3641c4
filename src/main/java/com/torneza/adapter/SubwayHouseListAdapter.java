package com.torneza.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.bean.HouseListBean;

/** Rows of houses for sale near a subway line: the row's details end with the house's subway info. */
public class SubwayHouseListAdapter extends BaseHouseSellingListAdapter {

    public SubwayHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDetails(ItemHolder holder, HouseListBean entity) {
        super.bindDetails(holder, entity);
        if (entity.subway_info != null && !entity.subway_info.isEmpty() && entity.subway_info.get(0) != null) {
            holder.detailView.append("  " + entity.subway_info.get(0));
        }
    }
}
