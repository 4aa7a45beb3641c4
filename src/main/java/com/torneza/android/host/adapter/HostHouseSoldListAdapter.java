/*
 * Overrides the traded list's subtitle hook to fill the subtitle from a string resource format
 * with the bedroom count, the hall count and the orientation text from Tools.formatOrientation. It
 * sets only the text and never changes the subtitle's visibility.
 */
package com.torneza.android.host.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.BaseHouseTradedListAdapter;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.util.Tools;

public class HostHouseSoldListAdapter extends BaseHouseTradedListAdapter{

    public HostHouseSoldListAdapter(Context context){
        super(context);
    }

    @Override
    protected void hideSubtitle(BaseHouseTradedListAdapter.ItemHolder holder, TradedHouseDataInfo houseInfo) {
        holder.subtitleView.setText(String.format(context.getString(2131297058), houseInfo.blueprint_bedroom_num, houseInfo.blueprint_hall_num, Tools.formatOrientation(houseInfo.orientation)));
    }

}
