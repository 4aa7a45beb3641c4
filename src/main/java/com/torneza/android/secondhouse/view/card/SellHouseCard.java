package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;

/**
 * The "sell a house like this" card under a second-hand house's details: the owner title and text
 * from the city's constants.
 */
public class SellHouseCard extends BaseCard {
    private TextView titleView;
    private TextView descView;

    public SellHouseCard(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sell_house_card;
    }

    @Override
    protected void initViews(View view) {
        titleView = new TextView(view.getContext());
        descView = new TextView(view.getContext());
        ((LinearLayout) view).addView(titleView);
        ((LinearLayout) view).addView(descView);
    }

    /**
     * Shows the owner text; without it the card stays hidden.
     */
    public void setData(BasicInfoBean basicInfo, SecondHouseOwnerDesc desc) {
        if (desc == null || desc.getOwner() == null) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        titleView.setText(desc.getOwner().getTitle());
        descView.setText(desc.getOwner().getDesc());
        getRootView().setVisibility(View.VISIBLE);
    }
}
