package com.torneza.android.secondhouse.view.adapter;

public class DealListAdapter {
    public DealListAdapter(android.content.Context p0) {
    }
    public void setData(java.util.List<com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.GetBean> p0) {
    }
}
