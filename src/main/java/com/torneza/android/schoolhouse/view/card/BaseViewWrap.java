package com.torneza.android.schoolhouse.view.card;

public class BaseViewWrap {
    public BaseViewWrap(android.content.Context p0) {
    }
    public BaseViewWrap(android.content.Context p0, android.util.AttributeSet p1) {
    }
    public BaseViewWrap(android.content.Context p0, android.util.AttributeSet p1, int p2) {
    }
    public android.content.Context getContext() {
        return null;
    }
    public void initViews(android.view.View p0) {
    }
    public int getLayoutId() {
        return 0;
    }
    public java.util.List<java.lang.String> getResources() {
        return null;
    }
    public void setData(java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> p0) {
    }
}
