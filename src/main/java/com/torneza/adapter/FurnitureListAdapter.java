/*
 * Supplies furniture rows for BaseRVAdapter by creating a FurnitureListViewHolder with a fixed
 * layout resource; each holder fills itself in onBind.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;

/**
 * Desc : 家居列表适配器
 */

public class FurnitureListAdapter extends BaseRVAdapter<AssetHomePageDetail.FurnitureBean.FurnitureInfoBean> {

    @Override
    protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
        // The holder is given the parent's context rather than the context argument.
        return new FurnitureListAdapter$FurnitureListViewHolder(parent.getContext(), parent, 2130968922);
    }
}
