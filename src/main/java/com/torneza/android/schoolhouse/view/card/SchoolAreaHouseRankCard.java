package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.R;

/** Where the school area stands in the city's ranking by average house price. */
public class SchoolAreaHouseRankCard extends LinearLayout {
    public SchoolAreaHouseRankCard(Context context) {
        super(context);
    }
    public SchoolAreaHouseRankCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setRanking(String ranking) {
        removeAllViews();
        TopCardView.addLine(this, getContext().getString(R.string.school_rank_avg) + " " + ranking);
    }
}
