/*
 * Sold-home rows that also show each item's description under the row when it has one. Everything
 * else is bound as in HouseSoldListAdapter.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torneza.bean.TradedHouseDataInfo;

public class HouseSoldReferListAdapter extends HouseSoldListAdapter {
    private boolean referDividerFlag;

    /**
     * 买卖房源描述
     */
    @Override
    protected void bindDescription(BaseHouseTradedListAdapter.ItemHolder holder, TradedHouseDataInfo entity) {
        // A null or empty desc hides the view. Visibility is set in both branches because rows are
        // reused.
        if (!TextUtils.isEmpty(entity.desc)) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(entity.desc);
        } else {
            holder.descView.setVisibility(View.GONE);
        }
    }

    public HouseSoldReferListAdapter(Context context) {
        this(context, false);
    }

    /**
     * The parent is built with hideLastDivider false, so the last row's divider stays visible.
     */
    public HouseSoldReferListAdapter(Context context, boolean referDividerFlag) {
        super(context);
        this.referDividerFlag = referDividerFlag;
    }
}
