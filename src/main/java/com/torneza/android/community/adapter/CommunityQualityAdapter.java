/*
 * Recycler adapter for quality list beans. Each holder it creates is a QualityViewHolder over the
 * layout with the given numeric id, and that holder fills itself in bindData.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;

public class CommunityQualityAdapter extends BaseRVAdapter<NewCommunityDetailFirstPartBean.QualityBean.ListBean> {
    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new QualityViewHolder(context, parent, 2130969106);
    }
}
