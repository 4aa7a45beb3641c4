/*
 * Connects the nine annotated view fields of HouseTradeListHolder to the views with matching ids
 * in a row layout, and can undo that link. inject looks up each id in source through the
 * ButterKnife finder, casts the view to the field's widget type and stores it on the target. reset
 * sets the same nine fields back to null, so the holder keeps no view references.
 */
package com.cydetec.sh.android.trade.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class HouseTradeListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseTradeListHolder target, Object source) {
    // findRequiredView fails with an error that names the field when the id is absent from source,
    // so the row layout must contain all nine views.
    target.ivHouseImg = (ImageView) finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    target.tvHouseTitle = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.showPrice = (TextView) finder.findRequiredView(source, R.id.show_price, "field 'showPrice'");
    target.tvHouseInfo = (TextView) finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvSignPricedes = (TextView) finder.findRequiredView(source, R.id.tv_sign_pricedes, "field 'tvSignPricedes'");
    target.tvSignPrice = (TextView) finder.findRequiredView(source, R.id.tv_sign_price, "field 'tvSignPrice'");
    target.tvUnitPrice = (TextView) finder.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'");
    target.tvSignDate = (TextView) finder.findRequiredView(source, R.id.tv_sign_date, "field 'tvSignDate'");
    target.lytBuildingTime = (LinearLayout) finder.findRequiredView(source, R.id.lyt_building_time, "field 'lytBuildingTime'");
  }

  public static void reset(HouseTradeListHolder target) {
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.showPrice = null;
    target.tvHouseInfo = null;
    target.tvSignPricedes = null;
    target.tvSignPrice = null;
    target.tvUnitPrice = null;
    target.tvSignDate = null;
    target.lytBuildingTime = null;
  }
}
