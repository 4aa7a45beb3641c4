package com.torneza.android.schoolhouse.view.card;

public class TopCardView extends android.widget.LinearLayout {
    public TopCardView(android.content.Context p0) {
        super(p0);
    }
    public TopCardView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindData(com.torneza.android.schoolhouse.view.card.TopCardView.TopCardBean p0) {
    }
    public void setData(com.torneza.android.schoolhouse.view.card.TopCardView.TopCardBean p0) {
    }

    public static class TopCardBean implements java.io.Serializable {
    }
}
