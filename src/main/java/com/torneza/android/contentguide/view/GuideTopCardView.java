package com.torneza.android.contentguide.view;

public class GuideTopCardView extends android.widget.LinearLayout {
    public GuideTopCardView(android.content.Context p0) {
        super(p0);
    }
    public GuideTopCardView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindData(com.torneza.android.contentguide.model.ContentIndexBean p0) {
    }
}
