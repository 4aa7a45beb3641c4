package com.torneza.android.schoolhouse.view.card;

public class SchoolCommunityView extends android.widget.LinearLayout {
    public SchoolCommunityView(android.content.Context p0) {
        super(p0);
    }
    public SchoolCommunityView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindData(com.torneza.android.schoolhouse.view.card.SchoolCommunityView.SchoolCommunityBean p0) {
    }
    public void setData(com.torneza.android.schoolhouse.view.card.SchoolCommunityView.SchoolCommunityBean p0) {
    }

    public static class SchoolCommunityBean implements java.io.Serializable {
    }
}
