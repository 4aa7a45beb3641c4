/*
 * Wires the nine view fields of CommunityBasicInforView to views found under a source object, and
 * clears them again. bind must run before the card reads any of these fields, and unbind sets each
 * of them back to null so the card no longer holds its views.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class CommunityBasicInforView$$ViewBinder<T extends CommunityBasicInforView> implements ViewBinder<T> {
    /**
     * Each field is looked up by resource id with findRequiredView, where the description string
     * names the field in the error raised when the id is absent. castView then converts the view
     * to the field's declared type. A missing view stops binding at that point, so fields later in
     * the list stay unset.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        target.mTvAverPriceDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_aver_price_desc, "field 'mTvAverPriceDesc'"), R.id.tv_aver_price_desc, "field 'mTvAverPriceDesc'");
        target.mTvAverPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_aver_price, "field 'mTvAverPrice'"), R.id.tv_aver_price, "field 'mTvAverPrice'");
        target.mTvBuildingAge = finder.castView((View) finder.findRequiredView(source, R.id.tv_building_age, "field 'mTvBuildingAge'"), R.id.tv_building_age, "field 'mTvBuildingAge'");
        target.mTvBuildingNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_building_num, "field 'mTvBuildingNum'"), R.id.tv_building_num, "field 'mTvBuildingNum'");
        target.mTvHouseNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_num, "field 'mTvHouseNum'"), R.id.tv_house_num, "field 'mTvHouseNum'");
        target.mIvHouseBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_house_bg, "field 'mIvHouseBg'"), R.id.iv_house_bg, "field 'mIvHouseBg'");
        target.mLtInfor = finder.castView((View) finder.findRequiredView(source, R.id.lt_infor, "field 'mLtInfor'"), R.id.lt_infor, "field 'mLtInfor'");
    }

    /**
     * Nulls exactly the fields that bind set, in the same order, so a card kept after unbind holds
     * no view references.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mTvAverPriceDesc = null;
        target.mTvAverPrice = null;
        target.mTvBuildingAge = null;
        target.mTvBuildingNum = null;
        target.mTvHouseNum = null;
        target.mIvHouseBg = null;
        target.mLtInfor = null;
    }
}
