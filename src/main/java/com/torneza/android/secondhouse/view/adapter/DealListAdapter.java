package com.torneza.android.secondhouse.view.adapter;

public class DealListAdapter {
    public DealListAdapter(android.content.Context p0) {
    }
    public void setData(com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean.ListBean p0) {
    }
}
