package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolDetailPromotionView extends LinearLayout {
    public SchoolDetailPromotionView(Context context) {
        super(context);
    }
    public SchoolDetailPromotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(String data) {
    }
}
