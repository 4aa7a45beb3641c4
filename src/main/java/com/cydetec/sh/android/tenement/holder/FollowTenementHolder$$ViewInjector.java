/*
 * Connects a FollowTenementHolder to its row layout. inject looks up each id under the source with
 * the Finder and stores the view in the matching target field. reset clears those same thirteen
 * fields, so the holder no longer refers to the row's views. The two methods must cover the same
 * fields, or reset leaves some views still held.
 */
package com.cydetec.sh.android.tenement.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class FollowTenementHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of these ids fails here; the quoted field
   * name goes into the error message. Each cast must match the widget type that the layout
   * declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.tenement.holder.FollowTenementHolder target, Object source) {
    target.cbSelected = (CheckBox) finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
    target.ivHouseImg = (ImageView) finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.tvHouseState = (TextView) finder.findRequiredView(source, R.id.tv_house_state, "field 'tvHouseState'");
    target.tvHouseTitle = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseInfo = (TextView) finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvHousePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.llHouseDes = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_des, "field 'llHouseDes'");
    target.tvHouseAddress = (TextView) finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAvgprice = (TextView) finder.findRequiredView(source, R.id.tv_house_avgprice, "field 'tvHouseAvgprice'");
    target.llHouseTag = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_tag, "field 'llHouseTag'");
    target.llItem = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    // The two dividers are kept as plain View with no cast, so any widget type is accepted for
    // these ids.
    target.ivLongDivider = finder.findRequiredView(source, R.id.iv_long_divider, "field 'ivLongDivider'");
    target.ivShortDivider = finder.findRequiredView(source, R.id.iv_short_divider, "field 'ivShortDivider'");
  }

  /**
   * Nulls all thirteen fields that inject set, including the checkbox and both dividers.
   */
  public static void reset(com.cydetec.sh.android.tenement.holder.FollowTenementHolder target) {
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
