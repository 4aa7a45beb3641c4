package com.torneza.android.homepage.view.adapter;

public class WorthBuyRvAdapter {
    public void setItems(java.util.List<java.lang.String> p0) {
    }
}
