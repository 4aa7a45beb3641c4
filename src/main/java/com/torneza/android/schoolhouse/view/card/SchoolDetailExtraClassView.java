package com.torneza.android.schoolhouse.view.card;

public class SchoolDetailExtraClassView extends android.widget.LinearLayout {
    public SchoolDetailExtraClassView(android.content.Context p0) {
        super(p0);
    }
    public SchoolDetailExtraClassView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setData(java.lang.String p0) {
    }
}
