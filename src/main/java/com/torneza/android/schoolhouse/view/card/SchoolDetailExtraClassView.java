package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolDetailExtraClassView extends LinearLayout {
    public SchoolDetailExtraClassView(Context context) {
        super(context);
    }
    public SchoolDetailExtraClassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(String data) {
    }
}
