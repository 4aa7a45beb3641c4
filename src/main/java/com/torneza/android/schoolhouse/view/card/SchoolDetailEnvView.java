package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolDetailEnvView extends LinearLayout {
    public SchoolDetailEnvView(Context context) {
        super(context);
    }
    public SchoolDetailEnvView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(String data) {
    }
}
