package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;

public class SameCommuntyTradeView extends BaseCard {
    public SameCommuntyTradeView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
    public void setData(SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean same_community_dealBean, boolean flag) {
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.same_communty_trade_view;
    }
    
    @Override
    protected void initViews(View view) {
    }
}
