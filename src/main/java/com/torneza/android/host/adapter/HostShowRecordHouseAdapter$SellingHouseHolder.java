/*
 * Holds the views of one in-sale list row, so the adapter can bind a house without looking the
 * views up again. The constructor resolves every field once from the inflated row. setChecked is
 * the hook through which the list applies its read state to the row.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;

public class HostShowRecordHouseAdapter$SellingHouseHolder implements BaseListAdapter.ViewHolderSwitch {
    public ImageView coverImage;
    public TextView titleText;
    public TextView newTag;
    public TextView infoText;
    public TextView priceText;
    public HouseListTabLayout tabLayout;
    public TextView unitPriceText;

    public HostShowRecordHouseAdapter$SellingHouseHolder(View v) {
        coverImage = (ImageView) v.findViewById(R.id.imv_house_pic);
        titleText = (TextView) v.findViewById(R.id.tv_house_title);
        newTag = (TextView) v.findViewById(R.id.tv_house_tag);
        infoText = (TextView) v.findViewById(R.id.tv_house_info);
        priceText = (TextView) v.findViewById(R.id.tv_house_price);
        tabLayout = (HouseListTabLayout) v.findViewById(R.id.tablayout_house);
        unitPriceText = (TextView) v.findViewById(R.id.tv_property_price);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the title and info views are passed, so the cover, price, tags and new tag are left
        // out of the read-state call.
        ReadFlagDataHelper.getInstance().applyReadColor(checked, titleText, infoText);
    }
}
