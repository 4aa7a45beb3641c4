package com.cydetec.sh.android.trade.fragment;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of HouseTradeListFilterFragment (ButterKnife.bind).
 */
public class HouseTradeListFilterFragment$$ViewBinder<T extends HouseTradeListFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1'");
        target.tvFilter1 = finder.castView(view, R.id.tv_filter_1, "field 'tvFilter1'");
        view = finder.findRequiredView(source, R.id.ll_filter_1, "field 'llFilter1'");
        target.llFilter1 = finder.castView(view, R.id.ll_filter_1, "field 'llFilter1'");
        view = finder.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2'");
        target.tvFilter2 = finder.castView(view, R.id.tv_filter_2, "field 'tvFilter2'");
        view = finder.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2'");
        target.llFilter2 = finder.castView(view, R.id.ll_filter_2, "field 'llFilter2'");
        view = finder.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3'");
        target.tvFilter3 = finder.castView(view, R.id.tv_filter_3, "field 'tvFilter3'");
        view = finder.findRequiredView(source, R.id.ll_filter_3, "field 'llFilter3'");
        target.llFilter3 = finder.castView(view, R.id.ll_filter_3, "field 'llFilter3'");
        view = finder.findRequiredView(source, R.id.tv_filter_4, "field 'tvFilter4'");
        target.tvFilter4 = finder.castView(view, R.id.tv_filter_4, "field 'tvFilter4'");
        view = finder.findRequiredView(source, R.id.ll_filter_4, "field 'llFilter4'");
        target.llFilter4 = finder.castView(view, R.id.ll_filter_4, "field 'llFilter4'");
        view = finder.findRequiredView(source, R.id.lyt_list_filter, "field 'lytListFilter'");
        target.lytListFilter = finder.castView(view, R.id.lyt_list_filter, "field 'lytListFilter'");
        view = finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
        target.lineFilter = finder.castView(view, R.id.line_filter, "field 'lineFilter'");
        view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
        target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
        view = finder.findRequiredView(source, R.id.lv_area, "field 'lvArea'");
        target.lvArea = finder.castView(view, R.id.lv_area, "field 'lvArea'");
        view = finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
        target.lvDistrict = finder.castView(view, R.id.lv_district, "field 'lvDistrict'");
        view = finder.findRequiredView(source, R.id.ll_panel_area, "field 'llPanelArea'");
        target.llPanelArea = finder.castView(view, R.id.ll_panel_area, "field 'llPanelArea'");
        view = finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
        target.lvPrice = finder.castView(view, R.id.lv_price, "field 'lvPrice'");
        view = finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
        target.etMinPrice = finder.castView(view, R.id.et_min_price, "field 'etMinPrice'");
        view = finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
        target.etMaxPrice = finder.castView(view, R.id.et_max_price, "field 'etMaxPrice'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view = finder.findRequiredView(source, R.id.ll_bottom_price, "field 'llBottomPrice'");
        target.llBottomPrice = finder.castView(view, R.id.ll_bottom_price, "field 'llBottomPrice'");
        view = finder.findRequiredView(source, R.id.ll_panel_price, "field 'llPanelPrice'");
        target.llPanelPrice = finder.castView(view, R.id.ll_panel_price, "field 'llPanelPrice'");
        view = finder.findRequiredView(source, R.id.lv_house_type, "field 'lvHouseType'");
        target.lvHouseType = finder.castView(view, R.id.lv_house_type, "field 'lvHouseType'");
        view = finder.findRequiredView(source, R.id.tv_housetype_sure, "field 'tvHousetypeSure'");
        target.tvHousetypeSure = finder.castView(view, R.id.tv_housetype_sure, "field 'tvHousetypeSure'");
        view = finder.findRequiredView(source, R.id.ll_housetype_sure, "field 'llHousetypeSure'");
        target.llHousetypeSure = finder.castView(view, R.id.ll_housetype_sure, "field 'llHousetypeSure'");
        view = finder.findRequiredView(source, R.id.ll_panel_house_type, "field 'llPanelHouseType'");
        target.llPanelHouseType = finder.castView(view, R.id.ll_panel_house_type, "field 'llPanelHouseType'");
        view = finder.findRequiredView(source, R.id.lv_school_type, "field 'lvSchoolType'");
        target.lvSchoolType = finder.castView(view, R.id.lv_school_type, "field 'lvSchoolType'");
        view = finder.findRequiredView(source, R.id.ll_panel_school_type, "field 'llPanelSchoolType'");
        target.llPanelSchoolType = finder.castView(view, R.id.ll_panel_school_type, "field 'llPanelSchoolType'");
        view = finder.findRequiredView(source, R.id.lv_property_type, "field 'lvPropertyType'");
        target.lvPropertyType = finder.castView(view, R.id.lv_property_type, "field 'lvPropertyType'");
        view = finder.findRequiredView(source, R.id.ll_panel_property_type, "field 'llPanelPropertyType'");
        target.llPanelPropertyType = finder.castView(view, R.id.ll_panel_property_type, "field 'llPanelPropertyType'");
        view = finder.findRequiredView(source, R.id.lv_district_new_house, "field 'lvDistrictNewHouse'");
        target.lvDistrictNewHouse = finder.castView(view, R.id.lv_district_new_house, "field 'lvDistrictNewHouse'");
        view = finder.findRequiredView(source, R.id.ll_panel_district_new_house, "field 'llPanelDistrictNewHouse'");
        target.llPanelDistrictNewHouse = finder.castView(view, R.id.ll_panel_district_new_house, "field 'llPanelDistrictNewHouse'");
        view = finder.findRequiredView(source, R.id.lv_proportion, "field 'lvProportion'");
        target.lvProportion = finder.castView(view, R.id.lv_proportion, "field 'lvProportion'");
        view = finder.findRequiredView(source, R.id.ll_panel_proportion, "field 'llPanelProportion'");
        target.llPanelProportion = finder.castView(view, R.id.ll_panel_proportion, "field 'llPanelProportion'");
        view = finder.findRequiredView(source, R.id.lv_acreage_type, "field 'lvAcreageType'");
        target.lvAcreageType = finder.castView(view, R.id.lv_acreage_type, "field 'lvAcreageType'");
        view = finder.findRequiredView(source, R.id.ll_panel_acreage_type, "field 'llPanelAcreageType'");
        target.llPanelAcreageType = finder.castView(view, R.id.ll_panel_acreage_type, "field 'llPanelAcreageType'");
        view = finder.findRequiredView(source, R.id.btn_more_sure, "field 'btnMoreSure'");
        target.btnMoreSure = finder.castView(view, R.id.btn_more_sure, "field 'btnMoreSure'");
        view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
        target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
        view = finder.findRequiredView(source, R.id.grid_options, "field 'gridOptions'");
        target.gridOptions = finder.castView(view, R.id.grid_options, "field 'gridOptions'");
        view = finder.findRequiredView(source, R.id.ll_panel_filter_more, "field 'llPanelFilterMore'");
        target.llPanelFilterMore = finder.castView(view, R.id.ll_panel_filter_more, "field 'llPanelFilterMore'");
        view = finder.findRequiredView(source, R.id.lyt_filter_all, "field 'lytFilterAll'");
        target.lytFilterAll = finder.castView(view, R.id.lyt_filter_all, "field 'lytFilterAll'");
    }

    @Override
    public void unbind(T target) {
        target.tvFilter1 = null;
        target.llFilter1 = null;
        target.tvFilter2 = null;
        target.llFilter2 = null;
        target.tvFilter3 = null;
        target.llFilter3 = null;
        target.tvFilter4 = null;
        target.llFilter4 = null;
        target.lytListFilter = null;
        target.lineFilter = null;
        target.lvGroup = null;
        target.lvArea = null;
        target.lvDistrict = null;
        target.llPanelArea = null;
        target.lvPrice = null;
        target.etMinPrice = null;
        target.etMaxPrice = null;
        target.btnSure = null;
        target.llBottomPrice = null;
        target.llPanelPrice = null;
        target.lvHouseType = null;
        target.tvHousetypeSure = null;
        target.llHousetypeSure = null;
        target.llPanelHouseType = null;
        target.lvSchoolType = null;
        target.llPanelSchoolType = null;
        target.lvPropertyType = null;
        target.llPanelPropertyType = null;
        target.lvDistrictNewHouse = null;
        target.llPanelDistrictNewHouse = null;
        target.lvProportion = null;
        target.llPanelProportion = null;
        target.lvAcreageType = null;
        target.llPanelAcreageType = null;
        target.btnMoreSure = null;
        target.btnClear = null;
        target.ivLine = null;
        target.gridOptions = null;
        target.llPanelFilterMore = null;
        target.lytFilterAll = null;
    }
}
