package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.rentalhouse.activity.CommunityRentHouseListActivity;

/** The card under a rental's details that leads to the other rentals of its community. */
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

    /** A tap on the card opens the rentals of this community in the current city. */
    public void bindCommunity(final String communityId, final String communityName) {
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cityId = MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId;
                CommunityRentHouseListActivity.start(getContext(), communityId, cityId, communityName);
            }
        });
    }
}
