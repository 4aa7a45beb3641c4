/*
 * Connects a BottomGuideView's seven view fields to child views looked up by resource id, and
 * later releases them. bind finds each id in source through the finder as a required view and
 * casts it to the field's declared type. unbind sets the same seven fields back to null so the
 * target stops referencing those views.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class BottomGuideView$$ViewBinder<T extends BottomGuideView> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// The description string passed with each id is only used to name the field in the error
		// ButterKnife raises when the id is missing from source.
		target.mCompareBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_compare, "field 'mCompareBtn'"), R.id.btn_compare, "field 'mCompareBtn'");
		target.mTvCompare = finder.castView((View) finder.findRequiredView(source, R.id.tv_compare, "field 'mTvCompare'"), R.id.tv_compare, "field 'mTvCompare'");
		target.mRlPk = finder.castView((View) finder.findRequiredView(source, R.id.rl_pk, "field 'mRlPk'"), R.id.rl_pk, "field 'mRlPk'");
		target.mAttentionButton = finder.castView((View) finder.findRequiredView(source, R.id.bt_attention, "field 'mAttentionButton'"), R.id.bt_attention, "field 'mAttentionButton'");
		target.mOrderSeeHouseButton = finder.castView((View) finder.findRequiredView(source, R.id.bt_order_see_house, "field 'mOrderSeeHouseButton'"), R.id.bt_order_see_house, "field 'mOrderSeeHouseButton'");
		target.mContactAgentButton = finder.castView((View) finder.findRequiredView(source, R.id.bt_contact_agent, "field 'mContactAgentButton'"), R.id.bt_contact_agent, "field 'mContactAgentButton'");
		// mBottomBarShadow is declared as a plain View, so no cast is needed.
		target.mBottomBarShadow = finder.findRequiredView(source, R.id.v_bottom_bar_shadow, "field 'mBottomBarShadow'");
	}

	@Override
	public void unbind(T target) {
		target.mCompareBtn = null;
		target.mTvCompare = null;
		target.mRlPk = null;
		target.mAttentionButton = null;
		target.mOrderSeeHouseButton = null;
		target.mContactAgentButton = null;
		target.mBottomBarShadow = null;
	}
}
