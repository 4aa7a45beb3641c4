/*
 * Connects a TenementListHolder to its row layout. inject stores the view found for each id under
 * the source in the matching target field, and reset nulls the same eight fields, so the two
 * methods must stay in step.
 */
package com.cydetec.sh.android.tenement.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class TenementListHolder$$ViewInjector {
  /**
   * Every lookup is required, and a missing id fails with the quoted field name in the message.
   * The casts must match the widget types in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.tenement.holder.TenementListHolder target, Object source) {
    target.ivHouseImg = (ImageView) finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.tvHouseTitle = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.tvHouseInfo = (TextView) finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvHousePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.llHouseDes = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_des, "field 'llHouseDes'");
    target.tvHouseAddress = (TextView) finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.llHousePrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_price, "field 'llHousePrice'");
    target.houseTag = (LinearLayout) finder.findRequiredView(source, R.id.house_tag, "field 'houseTag'");
  }

  /**
   * Clears all eight fields set by inject.
   */
  public static void reset(com.cydetec.sh.android.tenement.holder.TenementListHolder target) {
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHouseInfo = null;
    target.tvHousePrice = null;
    target.llHouseDes = null;
    target.tvHouseAddress = null;
    target.llHousePrice = null;
    target.houseTag = null;
  }
}
