package com.torneza.android.secondhouse.view.card;

public class SellHouseCard extends android.widget.LinearLayout {
    public SellHouseCard(android.content.Context p0) {
        super(p0);
    }
    public SellHouseCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
