package com.torneza.android.homepage.view;

public class TitleItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
    public TitleItemDecoration(android.content.Context p0, java.util.List<com.torneza.android.homepage.model.CityBean> p1) {
    }
    public void setData(java.util.List<com.torneza.android.homepage.model.CityBean> p0) {
    }
}
