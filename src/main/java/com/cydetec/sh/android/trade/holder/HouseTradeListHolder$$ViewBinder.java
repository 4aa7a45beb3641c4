package com.cydetec.sh.android.trade.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of HouseTradeListHolder (ButterKnife.bind).
 */
public class HouseTradeListHolder$$ViewBinder<T extends HouseTradeListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
        target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
        view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
        target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
        view = finder.findRequiredView(source, R.id.show_price, "field 'showPrice'");
        target.showPrice = finder.castView(view, R.id.show_price, "field 'showPrice'");
        view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
        target.tvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'tvHouseInfo'");
        view = finder.findRequiredView(source, R.id.tv_sign_pricedes, "field 'tvSignPricedes'");
        target.tvSignPricedes = finder.castView(view, R.id.tv_sign_pricedes, "field 'tvSignPricedes'");
        view = finder.findRequiredView(source, R.id.tv_sign_price, "field 'tvSignPrice'");
        target.tvSignPrice = finder.castView(view, R.id.tv_sign_price, "field 'tvSignPrice'");
        view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'");
        target.tvUnitPrice = finder.castView(view, R.id.tv_unit_price, "field 'tvUnitPrice'");
        view = finder.findRequiredView(source, R.id.tv_sign_date, "field 'tvSignDate'");
        target.tvSignDate = finder.castView(view, R.id.tv_sign_date, "field 'tvSignDate'");
        view = finder.findRequiredView(source, R.id.lyt_building_time, "field 'lytBuildingTime'");
        target.lytBuildingTime = finder.castView(view, R.id.lyt_building_time, "field 'lytBuildingTime'");
    }

    @Override
    public void unbind(T target) {
        target.ivHouseImg = null;
        target.tvHouseTitle = null;
        target.showPrice = null;
        target.tvHouseInfo = null;
        target.tvSignPricedes = null;
        target.tvSignPrice = null;
        target.tvUnitPrice = null;
        target.tvSignDate = null;
        target.lytBuildingTime = null;
    }
}
