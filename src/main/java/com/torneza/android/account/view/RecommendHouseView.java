package com.torneza.android.account.view;

public class RecommendHouseView extends android.widget.LinearLayout {
    public RecommendHouseView(android.content.Context p0) {
        super(p0);
    }
    public RecommendHouseView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void fillData(com.torneza.android.secondhouse.bean.RecommendHouseBean p0) {
    }
}
