package com.torneza.android.schoolhouse.view.card;

public class BaseViewWrap extends android.widget.LinearLayout {
    public BaseViewWrap(android.content.Context p0) {
        super(p0);
    }
    public BaseViewWrap(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void initViews(android.view.View p0) {
    }
    public int getLayoutId() {
        return 0;
    }
    public void setData(java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> p0) {
    }
}
