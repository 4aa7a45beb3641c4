package com.torneza.android.schoolhouse.view.card;

public class SchoolDetailView extends android.widget.LinearLayout {
    public SchoolDetailView(android.content.Context p0) {
        super(p0);
    }
    public SchoolDetailView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setMode(int p0) {
    }
    public void bindData(com.torneza.android.schoolhouse.view.card.SchoolDetailView.DetailCardBean p0) {
    }
    public void setType(int p0) {
    }
    public void setData(com.torneza.android.schoolhouse.view.card.SchoolDetailView.DetailCardBean p0) {
    }

    public static class DetailCardBean implements java.io.Serializable {
    }
}
