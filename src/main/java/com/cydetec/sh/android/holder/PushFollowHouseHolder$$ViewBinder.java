package com.cydetec.sh.android.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of PushFollowHouseHolder (ButterKnife.bind).
 */
public class PushFollowHouseHolder$$ViewBinder<T extends PushFollowHouseHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.ll_house_price, "field 'llHousePrice'");
        target.llHousePrice = finder.castView(view, R.id.ll_house_price, "field 'llHousePrice'");
        view = finder.findRequiredView(source, R.id.house_tag, "field 'houseTag'");
        target.houseTag = finder.castView(view, R.id.house_tag, "field 'houseTag'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        target.ivHouseImg = null;
        target.tvHouseState = null;
        target.tvHouseTitle = null;
        target.tvHouseInfo = null;
        target.tvHousePrice = null;
        target.llHouseDes = null;
        target.tvHouseAddress = null;
        target.tvHouseAvgprice = null;
        target.llHousePrice = null;
        target.houseTag = null;
        target.time = null;
    }
}
