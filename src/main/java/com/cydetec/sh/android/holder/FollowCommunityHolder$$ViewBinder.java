package com.cydetec.sh.android.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of FollowCommunityHolder (ButterKnife.bind).
 */
public class FollowCommunityHolder$$ViewBinder<T extends FollowCommunityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
        target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
        view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
        target.tvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'tvHouseTitle'");
        view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
        target.tvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'tvHouseInfo'");
        view = finder.findRequiredView(source, R.id.tv_building_finish_year, "field 'tvBuildingFinishYear'");
        target.tvBuildingFinishYear = finder.castView(view, R.id.tv_building_finish_year, "field 'tvBuildingFinishYear'");
        view = finder.findRequiredView(source, R.id.tv_avg_price, "field 'tvAvgPrice'");
        target.tvAvgPrice = finder.castView(view, R.id.tv_avg_price, "field 'tvAvgPrice'");
        view = finder.findRequiredView(source, R.id.tv_building_type, "field 'tvBuildingType'");
        target.tvBuildingType = finder.castView(view, R.id.tv_building_type, "field 'tvBuildingType'");
        view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
        target.cbSelected = finder.castView(view, R.id.cb_selected, "field 'cbSelected'");
    }

    @Override
    public void unbind(T target) {
        target.ivHouseImg = null;
        target.tvHouseTitle = null;
        target.tvHouseInfo = null;
        target.tvBuildingFinishYear = null;
        target.tvAvgPrice = null;
        target.tvBuildingType = null;
        target.cbSelected = null;
    }
}
