package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;

public class SchoolRegulationView extends LinearLayout {
    public SchoolRegulationView(Context context) {
        super(context);
    }
    public SchoolRegulationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(PrimarySchoolDetailBean data) {
    }
}
