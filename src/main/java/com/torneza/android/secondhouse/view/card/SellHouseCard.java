package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;

public class SellHouseCard extends BaseCard {
    public SellHouseCard(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.sell_house_card;
    }
    
    @Override
    protected void initViews(View view) {
    }
}
