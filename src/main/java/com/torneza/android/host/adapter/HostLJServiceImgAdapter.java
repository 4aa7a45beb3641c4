/*
 * Supplies banner card holders from a fixed layout resource. The width given to the constructor is
 * passed unchanged to every holder, which takes it as its screen width and derives the card size
 * from it.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.host.model.newbean.HostMainBean;

public class HostLJServiceImgAdapter extends BaseRVAdapter<HostMainBean.SellServiceBean.BannerBean> {

    private int imageWidth;

    public HostLJServiceImgAdapter(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    protected BaseViewHolder newViewHolder(Context context, ViewGroup parent) {
        return new HostLJServiceImgAdapter$ImgViewHolder(context, parent, 2130969116, imageWidth);
    }

}
