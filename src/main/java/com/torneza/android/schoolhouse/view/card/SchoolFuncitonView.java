package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.List;

public class SchoolFuncitonView extends LinearLayout {
    public SchoolFuncitonView(Context context) {
        super(context);
    }
    public SchoolFuncitonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(List<String> data) {
    }
}
