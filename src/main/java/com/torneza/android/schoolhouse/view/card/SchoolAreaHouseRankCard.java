package com.torneza.android.schoolhouse.view.card;

public class SchoolAreaHouseRankCard extends android.widget.LinearLayout {
    public SchoolAreaHouseRankCard(android.content.Context p0) {
        super(p0);
    }
    public SchoolAreaHouseRankCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setRanking(java.lang.String p0) {
    }
}
