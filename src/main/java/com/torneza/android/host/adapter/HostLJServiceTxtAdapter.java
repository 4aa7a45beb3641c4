/*
 * Creates text-row holders for banner entries from a fixed layout resource; unlike the card
 * adapter it takes no width.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.host.model.newbean.HostMainBean;

public class HostLJServiceTxtAdapter extends BaseRVAdapter<HostMainBean.SellServiceBean.BannerBean> {


    @Override
    protected BaseViewHolder newViewHolder(Context context, ViewGroup parent) {
        return new HostLJServiceTxtAdapter$ImgViewHolder(context, parent, 2130969117);
    }

}
