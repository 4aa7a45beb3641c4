/*
 * Binds the nine views of a school list item onto a SchoolDistrictListHolder. inject finds each id
 * in source and casts it into the matching field, and reset sets those fields back to null. No
 * click listeners are set here; the holder handles taps in its own onClick.
 */
package com.framework.component.module.house.school.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class SchoolDistrictListHolder$$ViewInjector {

  /**
   * Each lookup fails if the id is missing from the item layout, and the quoted field name appears
   * in the error. A widget of another type at that id fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.framework.component.module.house.school.holder.SchoolDistrictListHolder target, Object source) {
    target.ivSchoolImg = (ImageView) finder.findRequiredView(source, R.id.iv_school_img, "field 'ivSchoolImg'");
    target.tvSchoolName = (TextView) finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolAlias = (TextView) finder.findRequiredView(source, R.id.tv_school_alias, "field 'tvSchoolAlias'");
    target.tvSaleHouseNo = (TextView) finder.findRequiredView(source, R.id.tv_sale_house_no, "field 'tvSaleHouseNo'");
    target.tvLowestHousePrice = (TextView) finder.findRequiredView(source, R.id.tv_lowest_house_price, "field 'tvLowestHousePrice'");
    target.tvSchoolLevelTag = (TextView) finder.findRequiredView(source, R.id.tv_school_levelTag, "field 'tvSchoolLevelTag'");
    target.tvSchoolEntranceTag = (TextView) finder.findRequiredView(source, R.id.tv_school_entranceTag, "field 'tvSchoolEntranceTag'");
    target.tvNoPriceData = (TextView) finder.findRequiredView(source, R.id.tv_no_price_data, "field 'tvNoPriceData'");
    target.llLowestHousePrice = (LinearLayout) finder.findRequiredView(source, R.id.ll_lowest_house_price, "field 'llLowestHousePrice'");
  }

  public static void reset(com.framework.component.module.house.school.holder.SchoolDistrictListHolder target) {
    target.ivSchoolImg = null;
    target.tvSchoolName = null;
    target.tvSchoolAlias = null;
    target.tvSaleHouseNo = null;
    target.tvLowestHousePrice = null;
    target.tvSchoolLevelTag = null;
    target.tvSchoolEntranceTag = null;
    target.tvNoPriceData = null;
    target.llLowestHousePrice = null;
  }
}
