package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;

public class PrimaryRecruitCard extends LinearLayout {
    public PrimaryRecruitCard(Context context) {
        super(context);
    }
    public PrimaryRecruitCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindData(MiddleSchoolDetailBean middleSchoolDetailBean) {
    }
}
