/*
 * Connects each view field of SreenFragment to its view in the inflated layout, and later clears
 * those fields. inject looks up every id through the Finder on the given source and casts the
 * result to the field's declared type. reset sets the same forty-one fields back to null. inject
 * must run once the layout exists and before the fragment reads any of these fields. reset belongs
 * after the views are gone, so the fragment no longer holds them.
 */
package com.cydetec.sh.android.tenement.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.view.StickyGridHeadersGridView;

// Generated code from Butter Knife. Do not modify!
public class SreenFragment$$ViewInjector {
  /**
   * findRequiredView uses the quoted text to name the field in the error it raises when an id is
   * absent. A layout missing any of these ids therefore fails here instead of causing a null
   * later. A view of an unexpected class fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.tenement.fragment.SreenFragment target, Object source) {
    target.tvFilter1 = (TextView) finder.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1'");
    target.llFilter1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filter_1, "field 'llFilter1'");
    target.tvFilter2 = (TextView) finder.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2'");
    target.llFilter2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2'");
    target.tvFilter3 = (TextView) finder.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3'");
    target.llFilter3 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filter_3, "field 'llFilter3'");
    target.tvFilter4 = (TextView) finder.findRequiredView(source, R.id.tv_filter_4, "field 'tvFilter4'");
    target.llFilter4 = (LinearLayout) finder.findRequiredView(source, R.id.ll_filter_4, "field 'llFilter4'");
    target.lytListFilter = (LinearLayout) finder.findRequiredView(source, R.id.lyt_list_filter, "field 'lytListFilter'");
    // lineFilter, like ivLine below, is declared as a plain View, so no cast is applied and any
    // view type in the layout is accepted.
    target.lineFilter = finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
    target.lvGroup = (ListView) finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvArea = (ListView) finder.findRequiredView(source, R.id.lv_area, "field 'lvArea'");
    target.lvDistrict = (ListView) finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
    target.llPanelArea = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_area, "field 'llPanelArea'");
    target.lvPrice = (ListView) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
    target.etMinPrice = (EditText) finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
    target.etMaxPrice = (EditText) finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
    target.btnSure = (Button) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.llBottomPrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_price, "field 'llBottomPrice'");
    // llPanelPrice, llPanelHouseType and llPanelFilterMore are cast to RelativeLayout, while the
    // other panels are LinearLayout. The layout must use exactly these container types.
    target.llPanelPrice = (RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_price, "field 'llPanelPrice'");
    target.lvHouseType = (ListView) finder.findRequiredView(source, R.id.lv_house_type, "field 'lvHouseType'");
    target.tvHousetypeSure = (TextView) finder.findRequiredView(source, R.id.tv_housetype_sure, "field 'tvHousetypeSure'");
    target.llHousetypeSure = (LinearLayout) finder.findRequiredView(source, R.id.ll_housetype_sure, "field 'llHousetypeSure'");
    target.llPanelHouseType = (RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_house_type, "field 'llPanelHouseType'");
    target.lvSchoolType = (ListView) finder.findRequiredView(source, R.id.lv_school_type, "field 'lvSchoolType'");
    target.llPanelSchoolType = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_school_type, "field 'llPanelSchoolType'");
    target.lvPropertyType = (ListView) finder.findRequiredView(source, R.id.lv_property_type, "field 'lvPropertyType'");
    target.llPanelPropertyType = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_property_type, "field 'llPanelPropertyType'");
    target.lvDistrictNewHouse = (ListView) finder.findRequiredView(source, R.id.lv_district_new_house, "field 'lvDistrictNewHouse'");
    target.llPanelDistrictNewHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_district_new_house, "field 'llPanelDistrictNewHouse'");
    target.lvProportion = (ListView) finder.findRequiredView(source, R.id.lv_proportion, "field 'lvProportion'");
    target.llPanelProportion = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_proportion, "field 'llPanelProportion'");
    target.lvAcreageType = (ListView) finder.findRequiredView(source, R.id.lv_acreage_type, "field 'lvAcreageType'");
    target.llPanelAcreageType = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel_acreage_type, "field 'llPanelAcreageType'");
    // btnMoreSure and btnClear are bound as TextView, so the layout may declare them as any
    // TextView subclass, including a Button.
    target.btnMoreSure = (TextView) finder.findRequiredView(source, R.id.btn_more_sure, "field 'btnMoreSure'");
    target.btnClear = (TextView) finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.ivLine = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    // The options grid is the project's sticky-header grid view. It is cast to that class because
    // the fragment gives it a TenStickGridHeaderAdapter.
    target.gridOptions = (StickyGridHeadersGridView) finder.findRequiredView(source, R.id.grid_options, "field 'gridOptions'");
    target.llPanelFilterMore = (RelativeLayout) finder.findRequiredView(source, R.id.ll_panel_filter_more, "field 'llPanelFilterMore'");
    target.lytFilterAll = (LinearLayout) finder.findRequiredView(source, R.id.lyt_filter_all, "field 'lytFilterAll'");
    target.priceUnit = (TextView) finder.findRequiredView(source, R.id.price_unit, "field 'priceUnit'");
  }

  /**
   * Sets to null every field that inject filled, so none of them keeps pointing at a destroyed
   * view. After this call, code that touches these fields gets a NullPointerException.
   */
  public static void reset(com.cydetec.sh.android.tenement.fragment.SreenFragment target) {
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
    target.priceUnit = null;
  }
}
