/*
 * Wires the seven widget fields of a FollowCommunityHolder to views found in a source, and clears
 * them again. inject asks the finder for each required view by id, passing a field description for
 * its error message, and casts the result to the field's type. reset sets the same fields back to
 * null. The fields must be injected before the holder reads them.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class FollowCommunityHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FollowCommunityHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    // The cast throws ClassCastException if the layout gives this id a widget of another type, and
    // the same holds for each cast below.
    target.ivHouseImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvHouseInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_building_finish_year, "field 'tvBuildingFinishYear'");
    target.tvBuildingFinishYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_avg_price, "field 'tvAvgPrice'");
    target.tvAvgPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_building_type, "field 'tvBuildingType'");
    target.tvBuildingType = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
    target.cbSelected = (CheckBox) view;
  }

  public static void reset(FollowCommunityHolder target) {
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHouseInfo = null;
    target.tvBuildingFinishYear = null;
    target.tvAvgPrice = null;
    target.tvBuildingType = null;
    target.cbSelected = null;
  }
}
