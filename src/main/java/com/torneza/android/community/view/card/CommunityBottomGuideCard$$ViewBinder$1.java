/*
 * Debounced click listener that the binder puts on the follow row; each click it lets through
 * (rapid repeats are dropped) goes straight to the card's onAttentionButtonClicked.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityBottomGuideCard$$ViewBinder$1 extends DebouncingOnClickListener {
	final CommunityBottomGuideCard$$ViewBinder binder;
	final CommunityBottomGuideCard target;

	CommunityBottomGuideCard$$ViewBinder$1(
			CommunityBottomGuideCard$$ViewBinder binder,
			CommunityBottomGuideCard target) {
		super();
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.onAttentionButtonClicked();
	}
}
