package com.torneza.android.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;

public class RecommendHouseView extends LinearLayout {
    public RecommendHouseView(Context context) {
        super(context);
    }
    public RecommendHouseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void fillData(RecommendHouseBean recommendHouseBean) {
    }
}
