package com.torneza.android.rentalhouse.view;

public class CustomerRentalHelpCard extends com.torneza.android.common.detail.card.BaseCard {
    public CustomerRentalHelpCard(android.content.Context p0, android.view.ViewGroup p1) {
        super(p0, p1);
    }
    
    @Override
    protected int getLayoutId() {
        return com.torneza.android.R.layout.customer_rental_help_card;
    }
    
    @Override
    protected void initViews(android.view.View view) {
    }
}
