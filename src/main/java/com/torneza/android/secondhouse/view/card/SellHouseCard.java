package com.torneza.android.secondhouse.view.card;

public class SellHouseCard extends com.torneza.android.common.detail.card.BaseCard {
    public SellHouseCard(android.content.Context p0, android.view.ViewGroup p1) {
        super(p0, p1);
    }
    
    @Override
    protected int getLayoutId() {
        return com.torneza.android.R.layout.sell_house_card;
    }
    
    @Override
    protected void initViews(android.view.View view) {
    }
}
