package com.torneza.android.homepage.view.adapter;

public class WorthBuyRvAdapter {
    public WorthBuyRvAdapter(android.content.Context p0, com.torneza.android.homepage.model.HomePageContent.ContentBean.ListBean p1, int p2) {
    }
    public void setItems(java.util.List<java.lang.String> p0) {
    }
}
