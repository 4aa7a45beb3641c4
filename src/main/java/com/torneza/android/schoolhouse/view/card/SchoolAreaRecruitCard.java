package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;

public class SchoolAreaRecruitCard extends LinearLayout {
    public SchoolAreaRecruitCard(Context context) {
        super(context);
    }
    public SchoolAreaRecruitCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(SchoolAreaDetailBean data) {
    }
}
