package com.torneza.android.schoolhouse.view.card;

public class PrimaryRecruitCard extends android.widget.LinearLayout {
    public PrimaryRecruitCard(android.content.Context p0) {
        super(p0);
    }
    public PrimaryRecruitCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindData(com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean p0) {
    }
}
