/*
 * Connects the thirteen view fields of SecondHandListHolder to the views of a row layout and
 * clears them again. inject looks up each view by resource id in source through the ButterKnife
 * finder and casts it to the field's type. reset sets the same thirteen fields back to null. This
 * list must stay in step with the holder's @Bind fields, because each field is assigned by name.
 */
package com.cydetec.sh.android.secondhand.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class SecondHandListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SecondHandListHolder target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing from source,
    // so the layout must contain every id listed.
    view = finder.findRequiredView(source, R.id.iv_house_img, "field 'ivHouseImg'");
    // A view whose class does not match the field type throws ClassCastException at this cast.
    target.ivHouseImg = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.tv_is_recommend, "field 'recommendView'");
    target.recommendView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_video, "field 'videoView'");
    target.videoView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_house_price, "field 'llHousePrice'");
    target.llHousePrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.house_tag, "field 'houseTag'");
    target.houseTag = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_house_school, "field 'llHouseSchool'");
    target.llHouseSchool = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lyt_school_list, "field 'lytSchoolList'");
    target.lytSchoolList = (LinearLayout) view;
  }
  /**
   * Drops every view reference so the holder no longer points into the layout.
   */
  public static void reset(SecondHandListHolder target) {
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHouseInfo = null;
    target.tvHousePrice = null;
    target.llHouseDes = null;
    target.tvHouseAddress = null;
    target.tvHouseAvgprice = null;
    target.recommendView = null;
    target.videoView = null;
    target.llHousePrice = null;
    target.houseTag = null;
    target.llHouseSchool = null;
    target.lytSchoolList = null;
  }
}
