package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;

/** The middle school detail's primary schools whose pupils it recruits, one line each. */
public class PrimaryRecruitCard extends LinearLayout {
    public PrimaryRecruitCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public PrimaryRecruitCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(MiddleSchoolDetailBean middleSchoolDetailBean) {
        removeAllViews();
        for (String name : middleSchoolDetailBean.getPrimary_schools()) {
            TopCardView.addLine(this, name);
        }
    }
}
