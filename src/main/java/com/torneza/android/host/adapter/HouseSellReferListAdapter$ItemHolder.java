/*
 * Holds the views of one house row in the sale reference list. They are resolved once in the
 * constructor so the adapter's bind steps can refill them on every reuse.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.common.db.ReadFlagDataHelper;

public class HouseSellReferListAdapter$ItemHolder implements BaseListAdapter.ViewHolderSwitch {

    public ImageView coverImage;
    public TextView titleText;
    public TextView orientationAreaText;
    public TextView priceText;
    public TextView dateText;
    public TextView unitPriceText;
    public TextView priceTag;
    public View dividerView;
    public TextView descText;

    public HouseSellReferListAdapter$ItemHolder(View v) {
        coverImage = (ImageView) v.findViewById(R.id.imv_house_pic);
        titleText = (TextView) v.findViewById(R.id.tv_house_title);
        // This view shows the orientation and area text, which is why the field name differs from
        // its id.
        orientationAreaText = (TextView) v.findViewById(R.id.tv_house_info);
        priceText = (TextView) v.findViewById(R.id.tv_house_price);
        dateText = (TextView) v.findViewById(R.id.tv_sign_date);
        unitPriceText = (TextView) v.findViewById(R.id.tv_property_price);
        // Sits beside the total price; the adapter hides it when the price is exactly 0.
        priceTag = (TextView) v.findViewById(R.id.tv_unit_tag);
        // A plain View; the adapter only switches it between visible and invisible.
        dividerView = v.findViewById(R.id.div_house_list);
        descText = (TextView) v.findViewById(R.id.tv_house_desc);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the title and orientation/area views take the read state; the price, date and
        // description views are not passed.
        ReadFlagDataHelper.getInstance().applyReadColor(checked, titleText, orientationAreaText);
    }
}
