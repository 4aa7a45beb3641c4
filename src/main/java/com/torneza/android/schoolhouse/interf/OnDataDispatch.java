package com.torneza.android.schoolhouse.interf;

public interface OnDataDispatch<T> {
    public static final java.lang.String GONE = null;

    int getLayoutId();
    void initViews(android.view.View p0);
    default android.content.Context getContext() {
        return null;
    }
    default java.util.List<java.lang.String> getResources() {
        return null;
    }
    default void setData(java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> p0) {
    }
}
