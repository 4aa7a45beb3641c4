package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolDetailStyleView extends LinearLayout {
    public SchoolDetailStyleView(Context context) {
        super(context);
    }
    public SchoolDetailStyleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(String data) {
    }
}
