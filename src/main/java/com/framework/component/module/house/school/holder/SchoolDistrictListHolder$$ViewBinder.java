package com.framework.component.module.house.school.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * View binder of SchoolDistrictListHolder (ButterKnife 7): finds the views its @Bind fields name.
 */
public class SchoolDistrictListHolder$$ViewBinder<T extends SchoolDistrictListHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivSchoolImg = finder.castView(finder.findRequiredView(source, R.id.iv_school_img, "field 'ivSchoolImg'"), R.id.iv_school_img, "field 'ivSchoolImg'");
        target.tvSchoolName = finder.castView(finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'"), R.id.tv_school_name, "field 'tvSchoolName'");
        target.tvSchoolAlias = finder.castView(finder.findRequiredView(source, R.id.tv_school_alias, "field 'tvSchoolAlias'"), R.id.tv_school_alias, "field 'tvSchoolAlias'");
        target.tvSaleHouseNo = finder.castView(finder.findRequiredView(source, R.id.tv_sale_house_no, "field 'tvSaleHouseNo'"), R.id.tv_sale_house_no, "field 'tvSaleHouseNo'");
        target.tvLowestHousePrice = finder.castView(finder.findRequiredView(source, R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'"), R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'");
        target.tvSchoolLevelTag = finder.castView(finder.findRequiredView(source, R.id.tv_school_levelTag, "field 'tvSchoolLevelTag'"), R.id.tv_school_levelTag, "field 'tvSchoolLevelTag'");
        target.tvSchoolEntranceTag = finder.castView(finder.findRequiredView(source, R.id.tv_school_entranceTag, "field 'tvSchoolEntranceTag'"), R.id.tv_school_entranceTag, "field 'tvSchoolEntranceTag'");
        target.tvNoPriceData = finder.castView(finder.findRequiredView(source, R.id.tv_no_price_data, "field 'tvNoPriceData'"), R.id.tv_no_price_data, "field 'tvNoPriceData'");
        target.llLowestHousePrice = finder.castView(finder.findRequiredView(source, R.id.ll_lowest_house_price, "field 'llLowestHousePrice'"), R.id.ll_lowest_house_price, "field 'llLowestHousePrice'");
    }

    @Override
    public void unbind(T target) {
        target.ivSchoolImg = null;
        target.tvSchoolName = null;
        target.tvSchoolAlias = null;
        target.tvSaleHouseNo = null;
        target.tvLowestHousePrice = null;
        target.tvSchoolLevelTag = null;
        target.tvSchoolEntranceTag = null;
        target.tvNoPriceData = null;
        target.llLowestHousePrice = null;
    }
}
