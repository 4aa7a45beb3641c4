package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SchoolHouseSubjectCard extends LinearLayout {
    public SchoolHouseSubjectCard(Context context) {
        super(context);
    }
    public SchoolHouseSubjectCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(String data) {
    }
}
