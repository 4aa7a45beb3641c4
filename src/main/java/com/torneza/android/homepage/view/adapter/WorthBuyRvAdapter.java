package com.torneza.android.homepage.view.adapter;

public class WorthBuyRvAdapter {
    public void setItems(java.util.List<com.torneza.android.homepage.model.HomePageContent.ContentBean.ContentItem> p0) {
    }
}
