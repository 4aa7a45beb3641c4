/*
 * Holds direct references to the seven child views of one traded-listing row, so that
 * RentTradedListAdapter can fill a recycled row without searching its view tree again. One holder
 * is built for each inflated row and stored as that row's tag.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

public class RentTradedListAdapter$ItemHolder {
    public ImageView ivCover;
    public TextView tvTitle;
    public TextView tvDesc;
    public TextView tvPrice;
    public TextView tvSignDate;
    public TextView tvSubPrice;
    public TextView tvExtra;
    public RentTradedListAdapter$ItemHolder(View view) {
        ivCover = (ImageView)view.findViewById( R.id.iv_cover );
        tvTitle = (TextView)view.findViewById( R.id.tv_title );
        tvDesc = (TextView)view.findViewById( R.id.tv_desc );
        tvPrice = (TextView)view.findViewById( R.id.tv_price );
        tvSignDate = (TextView)view.findViewById( R.id.tv_sign_date );
        tvSubPrice = (TextView)view.findViewById( R.id.tv_sub_price );
        tvExtra = (TextView)view.findViewById( R.id.tv_extra);
    }
}
