package com.torneza.android.secondhouse.view.adapter;

public class HouseBasicInfoGridAdapter {
    public HouseBasicInfoGridAdapter(android.content.Context p0) {
    }
    public void setData(java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoListBean> p0) {
    }
}
