package com.torneza.android.schoolhouse.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.bean.HouseListBean;

/** Rows of houses for sale near a school: the row's details end with the house's first school. */
public class SchoolHouseListAdapter extends BaseHouseSellingListAdapter {

    public SchoolHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDetails(ItemHolder holder, HouseListBean entity) {
        super.bindDetails(holder, entity);
        if (entity.school_info != null && !entity.school_info.isEmpty() && entity.school_info.get(0) != null
                && entity.school_info.get(0).school_name != null) {
            holder.detailView.append("  " + entity.school_info.get(0).school_name);
        }
    }
}
