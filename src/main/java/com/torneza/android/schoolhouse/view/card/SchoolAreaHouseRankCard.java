package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolAreaHouseRankCard extends LinearLayout {
    public SchoolAreaHouseRankCard(Context context) {
        super(context);
    }
    public SchoolAreaHouseRankCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setRanking(String ranking) {
    }
}
