package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;

public class CustomerRentalHelpCard extends BaseCard {
    public CustomerRentalHelpCard(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.customer_rental_help_card;
    }
    
    @Override
    protected void initViews(View view) {
    }
}
