/*
 * Does the view lookups for the row holder. bind finds each of the holder's seventeen views in the
 * source by resource id and stores it as the field's declared type; unbind sets the same seventeen
 * fields back to null. ButterKnife runs bind when the holder's constructor calls ButterKnife.bind,
 * so these ids must match both the @Bind annotations and the row layout.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.view.MyTextView;

/**
 * The bound on T lets one binder fill the holder or any subclass of it, because it only touches
 * fields declared on the holder.
 */
public class SearchSubscriptionMessageListAdapter$ViewHolder$$ViewBinder<T extends SearchSubscriptionMessageListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
     * instead of leaving a field null. The quoted field name is the text ButterKnife uses in that
     * failure message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the target type and reports a mismatch with the
        // same field description before the plain Java cast assigns it.
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        // Both dividers are declared as plain View, so they skip the castView check.
        target.mTopDivider = (View) finder.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
        target.mRlCard = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_card, "field 'mRlCard'"), R.id.rl_card, "field 'mRlCard'");
        target.mIvHouseImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_house_img, "field 'mIvHouseImg'"), R.id.iv_house_img, "field 'mIvHouseImg'");
        target.mTvImageTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_image_tab, "field 'mTvImageTab'"), R.id.tv_image_tab, "field 'mTvImageTab'");
        target.mRlImage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_image, "field 'mRlImage'"), R.id.rl_image, "field 'mRlImage'");
        target.mTvHouseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvHouseTitle'"), R.id.tv_house_title, "field 'mTvHouseTitle'");
        target.mTvHouseInfo = (MyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_info, "field 'mTvHouseInfo'"), R.id.tv_house_info, "field 'mTvHouseInfo'");
        target.mLlHouseTag = (HouseListTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_house_tag, "field 'mLlHouseTag'"), R.id.ll_house_tag, "field 'mLlHouseTag'");
        target.mTvSoldTime = (MyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sold_time, "field 'mTvSoldTime'"), R.id.tv_sold_time, "field 'mTvSoldTime'");
        target.mTvHousePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_price, "field 'mTvHousePrice'"), R.id.tv_house_price, "field 'mTvHousePrice'");
        target.mTvHousePriceUnit = (MyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_price_unit, "field 'mTvHousePriceUnit'"), R.id.tv_house_price_unit, "field 'mTvHousePriceUnit'");
        target.mLlHousePrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_house_price, "field 'mLlHousePrice'"), R.id.ll_house_price, "field 'mLlHousePrice'");
        target.mBottomDivider = (View) finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
        target.mTvUnitPrice = (MyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'"), R.id.tv_unit_price, "field 'mTvUnitPrice'");
        target.mRlSearchCondition = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search_condition, "field 'mRlSearchCondition'"), R.id.rl_search_condition, "field 'mRlSearchCondition'");
        target.mTvSearchConditionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_condition_text, "field 'mTvSearchConditionText'"), R.id.tv_search_condition_text, "field 'mTvSearchConditionText'");
    }

    /**
     * Drops every reference that bind set, so the holder no longer keeps the row's views
     * reachable. Any use of the holder after this finds null fields.
     */
    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mTopDivider = null;
        target.mRlCard = null;
        target.mIvHouseImg = null;
        target.mTvImageTab = null;
        target.mRlImage = null;
        target.mTvHouseTitle = null;
        target.mTvHouseInfo = null;
        target.mLlHouseTag = null;
        target.mTvSoldTime = null;
        target.mTvHousePrice = null;
        target.mTvHousePriceUnit = null;
        target.mLlHousePrice = null;
        target.mBottomDivider = null;
        target.mTvUnitPrice = null;
        target.mRlSearchCondition = null;
        target.mTvSearchConditionText = null;
    }
}
