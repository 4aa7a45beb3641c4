/*
 * Adapts the rent house list for the map screen by overriding two hooks of RentHouseListAdapter.
 * It shows colored tags only when the item has some, and it shows the price as a whole number with
 * a monthly unit.
 */
package com.torneza.android.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torneza.adapter.houselist.RentHouseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.TagUtil;

import java.util.List;

public class MapRentHouseListAdapter extends RentHouseListAdapter {

    public MapRentHouseListAdapter(Context context, boolean showLastDivider) {
        super(context, showLastDivider);
    }

    @Override
    protected void setTags(RentHouseListAdapter.ItemHolder holder, HouseListBean item) {
        // A null or empty color_tags list hides the tag row entirely instead of leaving an empty
        // row.
        if (item.color_tags != null && item.color_tags.size() > 0) {
            // Old tags are cleared first because the holder may come from a recycled row that
            // already shows another house's tags.
            holder.tagLayout.removeAllViews();
            List<TextView> views = TagUtil.createNewColorTags(context, item.color_tags);
            holder.tagLayout.addTagViews(views);
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPriceInfo(RentHouseListAdapter.ItemHolder holder, HouseListBean item) {
        // The cast drops the fraction: a price of 3500.9 is shown as "3500", followed by the
        // monthly unit label.
        holder.priceView.setText(String.valueOf((int) item.price));
        holder.unitPriceView.setText(UIUtils.getString(R.string.monthly));
    }
}
