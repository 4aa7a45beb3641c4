package com.torneza.android.schoolhouse.view.card;

public class SchoolAreaRecruitCard extends android.widget.LinearLayout {
    public SchoolAreaRecruitCard(android.content.Context p0) {
        super(p0);
    }
    public SchoolAreaRecruitCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setData(com.torneza.android.schoolhouse.model.SchoolAreaDetailBean p0) {
    }
}
