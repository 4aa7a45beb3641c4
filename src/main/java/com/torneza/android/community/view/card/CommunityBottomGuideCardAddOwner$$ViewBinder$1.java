/*
 * Debounced listener that the binder attaches to the attention button; each click it lets through
 * is forwarded to the card's onAttentionButtonClicked, which defers to the base class.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityBottomGuideCardAddOwner$$ViewBinder$1 extends DebouncingOnClickListener {
	final CommunityBottomGuideCardAddOwner$$ViewBinder binder;
	final CommunityBottomGuideCardAddOwner target;

	CommunityBottomGuideCardAddOwner$$ViewBinder$1(
			CommunityBottomGuideCardAddOwner$$ViewBinder binder,
			CommunityBottomGuideCardAddOwner target) {
		super();
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.onAttentionButtonClicked();
	}
}
