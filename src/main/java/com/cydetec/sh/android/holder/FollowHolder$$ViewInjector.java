/*
 * Wires the thirteen widget fields of a FollowHolder to views found in a source, and clears them
 * again. inject requests each id from the finder as a required view, handing over a field
 * description for error reporting, and casts the view to the field's declared type. reset nulls
 * the same thirteen fields. The holder's fields are usable only between an inject and a reset.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class FollowHolder$$ViewInjector {
  /**
   * Each lookup stands on its own, so the order of the steps below does not matter. A missing id
   * makes findRequiredView throw, which stops injection there and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final FollowHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
    target.cbSelected = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.ivHouseImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_state, "field 'tvHouseState'");
    target.tvHouseState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvHouseInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_house_des, "field 'llHouseDes'");
    target.llHouseDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_avgprice, "field 'tvHouseAvgprice'");
    target.tvHouseAvgprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_house_tag, "field 'llHouseTag'");
    target.llHouseTag = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_long_divider, "field 'ivLongDivider'");
    // The divider fields are declared as plain View, so the found view is stored without a cast
    // and any widget type fits.
    target.ivLongDivider = view;
    view = finder.findRequiredView(source, R.id.iv_short_divider, "field 'ivShortDivider'");
    target.ivShortDivider = view;
  }

  public static void reset(FollowHolder target) {
    target.cbSelected = null;
    target.ivHouseImg = null;
    target.tvHouseState = null;
    target.tvHouseTitle = null;
    target.tvHouseInfo = null;
    target.tvHousePrice = null;
    target.llHouseDes = null;
    target.tvHouseAddress = null;
    target.tvHouseAvgprice = null;
    target.llHouseTag = null;
    target.llItem = null;
    target.ivLongDivider = null;
    target.ivShortDivider = null;
  }
}
