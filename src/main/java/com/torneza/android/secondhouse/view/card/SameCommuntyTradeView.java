package com.torneza.android.secondhouse.view.card;

public class SameCommuntyTradeView extends com.torneza.android.common.detail.card.BaseCard {
    public SameCommuntyTradeView(android.content.Context p0, android.view.ViewGroup p1) {
        super(p0, p1);
    }
    public void setData(com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean p0, boolean p1) {
    }
    
    @Override
    protected int getLayoutId() {
        return com.torneza.android.R.layout.same_communty_trade_view;
    }
    
    @Override
    protected void initViews(android.view.View view) {
    }
}
