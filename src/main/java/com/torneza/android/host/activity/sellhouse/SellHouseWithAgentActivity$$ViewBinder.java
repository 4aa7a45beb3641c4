/*
 * Connects SellHouseWithAgentActivity's package-private view fields and click handlers to its
 * layout through ButterKnife's ViewBinder contract. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. It then attaches
 * debouncing click listeners that call onSelectHouseClicked and onSelectPriceClicked. unbind
 * clears the seven view fields, and the two click listeners stay on their views.
 */
package com.torneza.android.host.activity.sellhouse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class SellHouseWithAgentActivity$$ViewBinder<T extends SellHouseWithAgentActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the quoted description when the id is absent, so every bound
		// view must exist in the source layout.
		target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, 2131755209, "field 'mTitleBar'"), 2131755209, "field 'mTitleBar'");
		target.mTvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755207, "field 'mTvAgentName'"), 2131755207, "field 'mTvAgentName'");
		target.mTvCommunityName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755302, "field 'mTvCommunityName'"), 2131755302, "field 'mTvCommunityName'");
		target.mTvHouseCount = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755687, "field 'mTvHouseCount'"), 2131755687, "field 'mTvHouseCount'");
		target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755689, "field 'mTvPrice'"), 2131755689, "field 'mTvPrice'");
		target.mBtnSend = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755249, "field 'mBtnSend'"), 2131755249, "field 'mBtnSend'");
		target.mRlSelectCommunity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131755685, "field 'mRlSelectCommunity'"), 2131755685, "field 'mRlSelectCommunity'");
		((View) finder.findRequiredView(source, 2131755686, "method 'onSelectHouseClicked'")).setOnClickListener(new SellHouseWithAgentActivity$$ViewBinder$1(this, target));
		((View) finder.findRequiredView(source, 2131755688, "method 'onSelectPriceClicked'")).setOnClickListener(new SellHouseWithAgentActivity$$ViewBinder$2(this, target));
	}

	@Override
	public void unbind(T target) {
		// Only the seven fields are reset, and bind must run again before the activity touches
		// them.
		target.mTitleBar = null;
		target.mTvAgentName = null;
		target.mTvCommunityName = null;
		target.mTvHouseCount = null;
		target.mTvPrice = null;
		target.mBtnSend = null;
		target.mRlSelectCommunity = null;
	}
}
