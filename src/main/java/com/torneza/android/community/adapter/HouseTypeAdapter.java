/*
 * Recycler adapter for frame list beans whose rows are CustomViewHolder instances. It owns one
 * analytics map that every holder it creates reads and writes.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.community.model.bean.BuildingsBean.FrameBean;

import java.util.HashMap;

public class HouseTypeAdapter extends BaseRVAdapter<FrameBean.FrameListBean> {
    /**
     * Package-private so CustomViewHolder can update its title entry.
     */
    HashMap<String, String> analyticsParams = new HashMap<>();

    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new CustomViewHolder(this, context, parent, 2130969134);
    }
}
