package com.torneza.android.account.adapter;

public class SearchSubscribeListAdapter {
    public void setOnItemClickListener(com.torneza.android.common.widget.base.OnRVItemClickListener<com.torneza.android.account.bean.SearchSubscribeListBean> p0) {
    }
    public void setData(java.util.List<com.torneza.android.account.bean.SearchSubscribeListBean> p0) {
    }
    public void setOnItemLongClickListener(com.torneza.android.common.widget.base.OnRVItemLongClickListener<com.torneza.android.account.bean.SearchSubscribeListBean> p0) {
    }
}
