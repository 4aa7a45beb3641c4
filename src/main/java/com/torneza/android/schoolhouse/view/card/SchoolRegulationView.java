package com.torneza.android.schoolhouse.view.card;

public class SchoolRegulationView extends android.widget.LinearLayout {
    public SchoolRegulationView(android.content.Context p0) {
        super(p0);
    }
    public SchoolRegulationView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setData(com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean p0) {
    }
}
