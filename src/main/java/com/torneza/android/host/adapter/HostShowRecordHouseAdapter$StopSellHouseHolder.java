/*
 * Holds the views of one stop-sale row, found once in the constructor so the adapter can refill
 * them on reuse. setChecked passes the read state to the title and info views, the same as the
 * other row holders.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;

public class HostShowRecordHouseAdapter$StopSellHouseHolder implements BaseListAdapter.ViewHolderSwitch {
    public ImageView coverImage;
    public TextView titleText;
    public TextView stopSellLabel;
    public TextView infoText;
    public TextView priceText;
    public HouseListTabLayout tabLayout;
    public TextView unitPriceText;

    public HostShowRecordHouseAdapter$StopSellHouseHolder(View v) {
        coverImage = (ImageView) v.findViewById(R.id.imv_house_pic);
        titleText = (TextView) v.findViewById(R.id.tv_house_title);
        // Same tv_house_tag view as the in-sale holder. The adapter turns it into a stop-sale
        // label by setting its text, background colour and visibility on every bind.
        stopSellLabel = (TextView) v.findViewById(R.id.tv_house_tag);
        infoText = (TextView) v.findViewById(R.id.tv_house_info);
        priceText = (TextView) v.findViewById(R.id.tv_house_price);
        tabLayout = (HouseListTabLayout) v.findViewById(R.id.tablayout_house);
        unitPriceText = (TextView) v.findViewById(R.id.tv_property_price);
    }

    @Override
    public void setChecked(boolean checked) {
        ReadFlagDataHelper.getInstance().applyReadColor(checked, titleText, infoText);

    }
}
