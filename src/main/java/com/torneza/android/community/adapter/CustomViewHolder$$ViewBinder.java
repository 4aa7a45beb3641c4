/*
 * Assigns and clears the six view fields of a CustomViewHolder, finding each id in the source view
 * and casting it to the field's declared type.
 */
package com.torneza.android.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class CustomViewHolder$$ViewBinder<T extends CustomViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup is required, so the row layout must hold all six views, or binding fails
        // with the quoted field name.
        target.mRlHouseType = finder.castView(finder.findRequiredView(source, R.id.rl_house_type, "field 'mRlHouseType'"), R.id.rl_house_type, "field 'mRlHouseType'");
        target.mIvHouse = finder.castView(finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'"), R.id.iv_house, "field 'mIvHouse'");
        target.mTvHouseCount = finder.castView(finder.findRequiredView(source, R.id.tv_house_count, "field 'mTvHouseCount'"), R.id.tv_house_count, "field 'mTvHouseCount'");
        target.mTvHoustTypeCount = finder.castView(finder.findRequiredView(source, R.id.tv_houst_type_count, "field 'mTvHoustTypeCount'"), R.id.tv_houst_type_count, "field 'mTvHoustTypeCount'");
        target.mTvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'"), R.id.tv_area, "field 'mTvArea'");
        target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    }

    @Override
    public void unbind(T target) {
        // unbind mirrors bind field for field, dropping the holder's references to the views.
        target.mRlHouseType = null;
        target.mIvHouse = null;
        target.mTvHouseCount = null;
        target.mTvHoustTypeCount = null;
        target.mTvArea = null;
        target.mTvPrice = null;
    }
}
