/*
 * Binds the title, the two section titles, two recycler lists, two more links and a divider of a
 * RecommendHouseCard by resource id. No click handlers are attached here, because the card sets
 * its own listeners while binding data.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife;

public class RecommendHouseCard$$ViewBinder<T extends RecommendHouseCard> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131755197, "field 'mTitle'");
		target.mTitle = finder.castView(view, 2131755197, "field 'mTitle'");
		view = finder.findRequiredView(source, 2131756885, "field 'mTitleFirst'");
		target.mTitleFirst = finder.castView(view, 2131756885, "field 'mTitleFirst'");
		view = finder.findRequiredView(source, 2131756888, "field 'mTitleSecd'");
		target.mTitleSecd = finder.castView(view, 2131756888, "field 'mTitleSecd'");
		view = finder.findRequiredView(source, 2131756887, "field 'mRvFirst'");
		target.mRvFirst = finder.castView(view, 2131756887, "field 'mRvFirst'");
		view = finder.findRequiredView(source, 2131756890, "field 'mRvSecond'");
		target.mRvSecond = finder.castView(view, 2131756890, "field 'mRvSecond'");
		view = finder.findRequiredView(source, 2131756886, "field 'mTvMoreFirst'");
		target.mTvMoreFirst = finder.castView(view, 2131756886, "field 'mTvMoreFirst'");
		view = finder.findRequiredView(source, 2131756889, "field 'mTvMoreSecd'");
		target.mTvMoreSecd = finder.castView(view, 2131756889, "field 'mTvMoreSecd'");
		// mDivider is declared as a plain View, so it is stored without going through castView.
		view = finder.findRequiredView(source, 2131755399, "field 'mDivider'");
		target.mDivider = view;
	}

	/**
	 * Clears each bound field; calling bindData after this would dereference null views until the
	 * card is bound again.
	 */
	@Override public void unbind(T target) {
		target.mTitle = null;
		target.mTitleFirst = null;
		target.mTitleSecd = null;
		target.mRvFirst = null;
		target.mRvSecond = null;
		target.mTvMoreFirst = null;
		target.mTvMoreSecd = null;
		target.mDivider = null;
	}
}
