/*
 * Binds each annotated view field of a SecondHandListeFilter to the view found under its layout
 * id, and clears those fields again. inject looks up every id through finder.findRequiredView on
 * source and casts the result to the field's declared type; the third argument names the field and
 * is used in the failure message when an id is not found. reset sets the same fields back to null,
 * undoing inject. inject has to run after the layout is inflated and before the target reads any
 * of these fields.
 */
package com.cydetec.sh.android.secondhand.fragment;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * Holds two static methods that write the package-visible view fields of SecondHandListeFilter; it
 * keeps no state of its own, so each call works only on the target passed in.
 */
public class SecondHandListeFilter$$ViewInjector {
  /**
   * Fields are filled in declaration order; if an id is missing, findRequiredView fails at that
   * line and every field after it stays unset. source is handed unchanged to the finder for every
   * lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.secondhand.fragment.SecondHandListeFilter target, Object source) {
    // Each tab label and its container are looked up as a pair; the cast requires the layout to
    // declare a TextView or LinearLayout, or a subclass, under that id, otherwise a
    // ClassCastException is thrown.
    target.tvFilter1 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1'");
    target.llFilter1 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_filter_1, "field 'llFilter1'");
    target.tvFilter2 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2'");
    target.llFilter2 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2'");
    target.tvFilter3 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3'");
    target.llFilter3 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_filter_3, "field 'llFilter3'");
    target.tvFilter4 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_filter_4, "field 'tvFilter4'");
    target.llFilter4 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_filter_4, "field 'llFilter4'");
    target.lytListFilter = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lyt_list_filter, "field 'lytListFilter'");
    // No cast here because the field is declared as a plain View, so any view type under
    // line_filter is accepted.
    target.lineFilter = finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
    target.lvGroup = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvArea = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_area, "field 'lvArea'");
    target.lvDistrict = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
    target.llPanelArea = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_area, "field 'llPanelArea'");
    target.lvPrice = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
    target.etMinPrice = (android.widget.EditText) finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
    target.etMaxPrice = (android.widget.EditText) finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
    target.btnSure = (android.widget.Button) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.llBottomPrice = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_price, "field 'llBottomPrice'");
    // The price panel is cast to RelativeLayout, so the layout entry under ll_panel_price must be
    // a RelativeLayout or a subclass of it.
    target.llPanelPrice = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_price, "field 'llPanelPrice'");
    target.lvHouseType = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_house_type, "field 'lvHouseType'");
    target.tvHousetypeSure = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_housetype_sure, "field 'tvHousetypeSure'");
    target.llHousetypeSure = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_housetype_sure, "field 'llHousetypeSure'");
    target.llPanelHouseType = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_house_type, "field 'llPanelHouseType'");
    target.lvSchoolType = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_school_type, "field 'lvSchoolType'");
    target.llPanelSchoolType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_school_type, "field 'llPanelSchoolType'");
    target.lvPropertyType = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_property_type, "field 'lvPropertyType'");
    target.llPanelPropertyType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_property_type, "field 'llPanelPropertyType'");
    target.lvDistrictNewHouse = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_district_new_house, "field 'lvDistrictNewHouse'");
    target.llPanelDistrictNewHouse = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_district_new_house, "field 'llPanelDistrictNewHouse'");
    target.lvProportion = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_proportion, "field 'lvProportion'");
    target.llPanelProportion = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_proportion, "field 'llPanelProportion'");
    target.lvAcreageType = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_acreage_type, "field 'lvAcreageType'");
    target.llPanelAcreageType = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_panel_acreage_type, "field 'llPanelAcreageType'");
    // Both confirm and reset controls of the More panel are bound as TextView, so the layout only
    // needs TextView subclasses under these ids.
    target.btnMoreSure = (android.widget.TextView) finder.findRequiredView(source, R.id.btn_more_sure, "field 'btnMoreSure'");
    target.btnClear = (android.widget.TextView) finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    // Like lineFilter, ivLine is taken as a plain View with no cast.
    target.ivLine = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    // gridOptions uses the app's own StickyGridHeadersGridView type; a plain GridView under
    // grid_options would fail the cast.
    target.gridOptions = (com.cydetec.sh.android.view.StickyGridHeadersGridView) finder.findRequiredView(source, R.id.grid_options, "field 'gridOptions'");
    target.llPanelFilterMore = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_filter_more, "field 'llPanelFilterMore'");
    target.lytFilterAll = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lyt_filter_all, "field 'lytFilterAll'");
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the target holds no view
   * references afterwards; listeners and adapters already set on those views are left untouched.
   */
  public static void reset(com.cydetec.sh.android.secondhand.fragment.SecondHandListeFilter target) {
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
