package com.cydetec.sh.android.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of FollowHolder (ButterKnife.bind).
 */
public class FollowHolder$$ViewBinder<T extends FollowHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
        target.cbSelected = finder.castView(view, R.id.cb_selected, "field 'cbSelected'");
        view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
        target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
        view = finder.findRequiredView(source, R.id.tv_house_state, "field 'tvHouseState'");
        target.tvHouseState = finder.castView(view, R.id.tv_house_state, "field 'tvHouseState'");
        view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
        target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
        view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
        target.tvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'tvHouseInfo'");
        view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
        target.tvHousePrice = finder.castView(view, R.id.tv_house_price, "field 'tvHousePrice'");
        view = finder.findRequiredView(source, R.id.ll_house_des, "field 'llHouseDes'");
        target.llHouseDes = finder.castView(view, R.id.ll_house_des, "field 'llHouseDes'");
        view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
        target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
        view = finder.findRequiredView(source, R.id.tv_house_avgprice, "field 'tvHouseAvgprice'");
        target.tvHouseAvgprice = finder.castView(view, R.id.tv_house_avgprice, "field 'tvHouseAvgprice'");
        view = finder.findRequiredView(source, R.id.ll_house_tag, "field 'llHouseTag'");
        target.llHouseTag = finder.castView(view, R.id.ll_house_tag, "field 'llHouseTag'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.iv_long_divider, "field 'ivLongDivider'");
        target.ivLongDivider = finder.castView(view, R.id.iv_long_divider, "field 'ivLongDivider'");
        view = finder.findRequiredView(source, R.id.iv_short_divider, "field 'ivShortDivider'");
        target.ivShortDivider = finder.castView(view, R.id.iv_short_divider, "field 'ivShortDivider'");
    }

    @Override
    public void unbind(T target) {
        target.cbSelected = null;
        target.ivHouseImg = null;
        target.tvHouseState = null;
        target.tvHouseTitle = null;
        target.tvHouseInfo = null;
        target.tvHousePrice = null;
        target.llHouseDes = null;
        target.tvHouseAddress = null;
        target.tvHouseAvgprice = null;
        target.llHouseTag = null;
        target.llItem = null;
        target.ivLongDivider = null;
        target.ivShortDivider = null;
    }
}
