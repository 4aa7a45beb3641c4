/*
 * Connects a CommunityBottomGuideCardAddOwner to its layout. bind finds three required views by id
 * in source, stores each in a card field, and gives each a debounced listener. The listeners
 * forward to onAttentionButtonClicked, onAgentClicked or onOwnerClicked. unbind clears the three
 * fields. Unlike the other card's binder, it loads no resources.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityBottomGuideCardAddOwner$$ViewBinder<T extends CommunityBottomGuideCardAddOwner>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// Each lookup fails with its description, naming both the field and the method, when the
		// view is missing from source.
		View view = finder.findRequiredView(source, 2131755817,
				"field 'mAttentionButton' and method 'onAttentionButtonClicked'");
		target.mAttentionButton = finder.castView(view, 2131755817,
				"field 'mAttentionButton'");
		view.setOnClickListener(new CommunityBottomGuideCardAddOwner$$ViewBinder$1(
				this, target));
		view = finder.findRequiredView(source, 2131755819,
				"field 'mContactAgentButton' and method 'onAgentClicked'");
		target.mContactAgentButton = finder.castView(view, 2131755819,
				"field 'mContactAgentButton'");
		view.setOnClickListener(new CommunityBottomGuideCardAddOwner$$ViewBinder$2(
				this, target));
		view = finder.findRequiredView(source, 2131755818,
				"field 'mOwner' and method 'onOwnerClicked'");
		target.mOwner = finder.castView(view, 2131755818, "field 'mOwner'");
		view.setOnClickListener(new CommunityBottomGuideCardAddOwner$$ViewBinder$3(
				this, target));
	}

	@Override
	public void unbind(T target) {
		target.mAttentionButton = null;
		target.mContactAgentButton = null;
		target.mOwner = null;
	}
}
