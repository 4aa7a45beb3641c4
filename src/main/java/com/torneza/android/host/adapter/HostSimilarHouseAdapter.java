/*
 * Supplies the similar-sale house list. Each holder is created with layout resource 2130969147 and
 * a reference to this adapter, and the holder's bindData does all the data binding.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;

/**
 * 相似在售房源列表适配器
 */
public class HostSimilarHouseAdapter extends BaseRVAdapter<HostManageHouseDetailBean.SimilarSellBean.SellHouseBean> {
    @Override
    protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
        return new HostSimilarHouseAdapter$ViewHolder(this, context, parent, 2130969147);
    }
}
