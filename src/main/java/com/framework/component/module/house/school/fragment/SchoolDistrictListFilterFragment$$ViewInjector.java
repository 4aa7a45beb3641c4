/*
 * Binds the eight view fields of SchoolDistrictListFilterFragment from a source by resource id,
 * and clears them again. inject looks up each view and casts it to its field's type. reset nulls
 * the same eight fields, so the fragment keeps no view references after teardown.
 */
package com.framework.component.module.house.school.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class SchoolDistrictListFilterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolDistrictListFilterFragment target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView fail with the quoted field
    // description, and a view of the wrong type fails at the cast.
    view = finder.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1'");
    target.tvFilter1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_filter_1, "field 'llFilter1'");
    target.llFilter1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2'");
    target.tvFilter2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2'");
    target.llFilter2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3'");
    target.tvFilter3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_filter_3, "field 'llFilter3'");
    target.llFilter3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
    target.lvDistrict = (ListView) view;
    view = finder.findRequiredView(source, R.id.lyt_filter_all, "field 'lytFilterAll'");
    target.lytFilterAll = (LinearLayout) view;
  }

  /**
   * The fields are nulled in the same order they were bound.
   */
  public static void reset(SchoolDistrictListFilterFragment target) {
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
