package com.framework.component.module.house.school.fragment;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * View binder of SchoolDistrictListFilterFragment (ButterKnife 7): finds the views its @Bind fields name.
 */
public class SchoolDistrictListFilterFragment$$ViewBinder<T extends SchoolDistrictListFilterFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvFilter1 = finder.castView(finder.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1'"), R.id.tv_filter_1, "field 'tvFilter1'");
        target.llFilter1 = finder.castView(finder.findRequiredView(source, R.id.ll_filter_1, "field 'llFilter1'"), R.id.ll_filter_1, "field 'llFilter1'");
        target.tvFilter2 = finder.castView(finder.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2'"), R.id.tv_filter_2, "field 'tvFilter2'");
        target.llFilter2 = finder.castView(finder.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2'"), R.id.ll_filter_2, "field 'llFilter2'");
        target.tvFilter3 = finder.castView(finder.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3'"), R.id.tv_filter_3, "field 'tvFilter3'");
        target.llFilter3 = finder.castView(finder.findRequiredView(source, R.id.ll_filter_3, "field 'llFilter3'"), R.id.ll_filter_3, "field 'llFilter3'");
        target.lvDistrict = finder.castView(finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'"), R.id.lv_district, "field 'lvDistrict'");
        target.lytFilterAll = finder.castView(finder.findRequiredView(source, R.id.lyt_filter_all, "field 'lytFilterAll'"), R.id.lyt_filter_all, "field 'lytFilterAll'");
    }

    @Override
    public void unbind(T target) {
        target.tvFilter1 = null;
        target.llFilter1 = null;
        target.tvFilter2 = null;
        target.llFilter2 = null;
        target.tvFilter3 = null;
        target.llFilter3 = null;
        target.lvDistrict = null;
        target.lytFilterAll = null;
    }
}
