/*
 * Holds the views of one sold-house row, resolved once from the inflated row. setChecked applies
 * the list's read state to the title and info views only.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.common.db.ReadFlagDataHelper;

public class HostShowRecordHouseAdapter$SoldHouseHolder implements BaseListAdapter.ViewHolderSwitch {
    public ImageView coverImage;
    public TextView titleText;
    public TextView soldLabel;
    public TextView infoText;
    public TextView priceText;
    public TextView signDateText;
    public TextView unitPriceText;

    public HostShowRecordHouseAdapter$SoldHouseHolder(View v) {
        coverImage = (ImageView) v.findViewById(R.id.imv_house_pic);
        titleText = (TextView) v.findViewById(R.id.tv_house_title);
        // The sold label uses the same tv_house_tag id that the in-sale holder uses for its new
        // tag.
        soldLabel = (TextView) v.findViewById(R.id.tv_house_tag);
        infoText = (TextView) v.findViewById(R.id.tv_house_info);
        priceText = (TextView) v.findViewById(R.id.tv_house_price);
        // Only this holder has a signing-date field. If the layout lacks tv_sign_date,
        // findViewById returns null and the adapter's later setText call fails.
        signDateText = (TextView) v.findViewById(R.id.tv_sign_date);
        unitPriceText = (TextView) v.findViewById(R.id.tv_property_price);
    }

    @Override
    public void setChecked(boolean checked) {
        ReadFlagDataHelper.getInstance().applyReadColor(checked, titleText, infoText);
    }
}
