/*
 * Wraps a HouseTradeItemView as a pull-refresh list row that shows one TradedHouseDataInfo per row
 * and hides the divider on the last row.
 */
package com.framework.component.module.trade.holder;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.module.house.trade.view.HouseTradeItemView;

public class HouseTradeViewHolder extends PullBaseViewHolder<TradedHouseDataInfo> {
    private HouseTradeItemView tradeItemView;

    public HouseTradeViewHolder(Context context) {
        super(new HouseTradeItemView(context));
        // Keeps a typed reference to the view passed to super, so binding needs no cast.
        tradeItemView = (HouseTradeItemView) itemView;
    }

    @Override
    protected void initViews(View itemView) {

    }

    @Override
    public void bindData(TradedHouseDataInfo item) {
        this.tradeItemView.bindHouse(item);
    }

    @Override
    public void onLastItemBound() {
        this.tradeItemView.hideDivider();
    }
}
