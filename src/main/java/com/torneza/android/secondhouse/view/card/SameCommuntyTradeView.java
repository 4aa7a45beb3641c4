package com.torneza.android.secondhouse.view.card;

public class SameCommuntyTradeView extends android.widget.LinearLayout {
    public SameCommuntyTradeView(android.content.Context p0) {
        super(p0);
    }
    public SameCommuntyTradeView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setData(com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean p0, boolean p1) {
    }
}
