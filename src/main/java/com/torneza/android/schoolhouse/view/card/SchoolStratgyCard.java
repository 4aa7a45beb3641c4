package com.torneza.android.schoolhouse.view.card;

public class SchoolStratgyCard extends android.widget.LinearLayout {
    public SchoolStratgyCard(android.content.Context p0) {
        super(p0);
    }
    public SchoolStratgyCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setData(java.util.List<java.lang.String> p0) {
    }
    public void setMoreUrl(java.lang.String p0) {
    }
}
