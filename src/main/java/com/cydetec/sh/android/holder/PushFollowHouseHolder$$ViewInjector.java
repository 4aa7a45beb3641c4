/*
 * Wires the eleven widget fields of a PushFollowHouseHolder to views found in a source, and clears
 * them again. inject requests every id from the finder as a required view, with a field
 * description for its error report, and then casts the view to the field's type. reset sets all
 * eleven fields back to null. The holder may read its fields only after inject has run.
 */
package com.cydetec.sh.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class PushFollowHouseHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw, which ends injection there and leaves the fields
   * after it unset; a view of the wrong type makes its cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final PushFollowHouseHolder target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.ll_house_price, "field 'llHousePrice'");
    target.llHousePrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_tag, "field 'houseTag'");
    target.houseTag = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
  }

  /**
   * Drops the holder's references to every view that inject stored.
   */
  public static void reset(PushFollowHouseHolder target) {
    target.ivHouseImg = null;
    target.tvHouseState = null;
    target.tvHouseTitle = null;
    target.tvHouseInfo = null;
    target.tvHousePrice = null;
    target.llHouseDes = null;
    target.tvHouseAddress = null;
    target.tvHouseAvgprice = null;
    target.llHousePrice = null;
    target.houseTag = null;
    target.time = null;
  }
}
