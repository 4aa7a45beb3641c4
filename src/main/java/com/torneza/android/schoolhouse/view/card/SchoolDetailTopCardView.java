package com.torneza.android.schoolhouse.view.card;

public class SchoolDetailTopCardView extends android.widget.LinearLayout {
    public SchoolDetailTopCardView(android.content.Context p0, com.torneza.android.schoolhouse.model.SchoolAreaDetailBean p1) {
        super(p0);
    }
    public SchoolDetailTopCardView(android.content.Context p0) {
        super(p0);
    }
    public SchoolDetailTopCardView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
