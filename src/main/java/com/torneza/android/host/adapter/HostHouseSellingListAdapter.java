/*
 * Overrides the base selling list's subtitle hook so the subtitle shows a fixed text and
 * background only when the item's is_new equals 1, and is hidden otherwise. All other binding is
 * left to BaseHouseSellingListAdapter.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HostHouseSellingListAdapter extends BaseHouseSellingListAdapter{
    public HostHouseSellingListAdapter(Context context){
        super(context);
    }

    @Override
    protected void hideSubtitle(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean item) {
        if (item.is_new == 1) {
            holder.subtitleView.setText(UIUtils.getString(2131298062));
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setBackgroundColor(UIUtils.getColor(2131623991));
        } else {
            // Hiding it here stops a reused row from keeping the subtitle of a new item.
            holder.subtitleView.setVisibility(View.GONE);
        }
    }
}
