package com.cydetec.sh.android.secondhand.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of SecondHandListHolder (ButterKnife.bind).
 */
public class SecondHandListHolder$$ViewBinder<T extends SecondHandListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
        target.ivHouseImg = finder.castView(view, R.id.iv_house_img, "field 'ivHouseImg'");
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
        view = finder.findRequiredView(source, R.id.tv_is_recommend, "field 'recommendView'");
        target.recommendView = finder.castView(view, R.id.tv_is_recommend, "field 'recommendView'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.iv_video, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.ll_house_price, "field 'llHousePrice'");
        target.llHousePrice = finder.castView(view, R.id.ll_house_price, "field 'llHousePrice'");
        view = finder.findRequiredView(source, R.id.house_tag, "field 'houseTag'");
        target.houseTag = finder.castView(view, R.id.house_tag, "field 'houseTag'");
        view = finder.findRequiredView(source, R.id.ll_house_school, "field 'llHouseSchool'");
        target.llHouseSchool = finder.castView(view, R.id.ll_house_school, "field 'llHouseSchool'");
        view = finder.findRequiredView(source, R.id.lyt_school_list, "field 'lytSchoolList'");
        target.lytSchoolList = finder.castView(view, R.id.lyt_school_list, "field 'lytSchoolList'");
    }

    @Override
    public void unbind(T target) {
        target.ivHouseImg = null;
        target.tvHouseTitle = null;
        target.tvHouseInfo = null;
        target.tvHousePrice = null;
        target.llHouseDes = null;
        target.tvHouseAddress = null;
        target.tvHouseAvgprice = null;
        target.recommendView = null;
        target.videoView = null;
        target.llHousePrice = null;
        target.houseTag = null;
        target.llHouseSchool = null;
        target.lytSchoolList = null;
    }
}
