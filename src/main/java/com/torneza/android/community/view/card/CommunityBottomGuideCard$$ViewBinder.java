/*
 * Connects a CommunityBottomGuideCard to its inflated layout. bind finds four required views by id
 * in source and casts them into the card's fields. It attaches debounced listeners to the follow
 * and contact-agent rows. It then loads two like-icon drawables and two follow label strings.
 * unbind clears only the four view fields and leaves the drawables and strings in place.
 */
package com.torneza.android.community.view.card;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class CommunityBottomGuideCard$$ViewBinder<T extends CommunityBottomGuideCard>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.mIvFollowCommunity = finder.castView(
				finder.findRequiredView(source, 2131755814,
						"field 'mIvFollowCommunity'"), 2131755814,
				"field 'mIvFollowCommunity'");
		target.mTvFollowCommunity = finder.castView(
				finder.findRequiredView(source, 2131755815,
						"field 'mTvFollowCommunity'"), 2131755815,
				"field 'mTvFollowCommunity'");
		// One lookup serves both the field and its click listener, so the description names both;
		// findRequiredView fails with that text if the view is absent.
		View view = finder.findRequiredView(source, 2131755813,
				"field 'mLlFollowCommunity' and method 'onAttentionButtonClicked'");
		target.mLlFollowCommunity = finder.castView(view, 2131755813,
				"field 'mLlFollowCommunity'");
		view.setOnClickListener(new CommunityBottomGuideCard$$ViewBinder$1(
				this, target));
		view = finder.findRequiredView(source, 2131755816,
				"field 'mLlContactAgent' and method 'onAgentClicked'");
		target.mLlContactAgent = finder.castView(view, 2131755816,
				"field 'mLlContactAgent'");
		view.setOnClickListener(new CommunityBottomGuideCard$$ViewBinder$2(
				this, target));
		// The drawables and strings come from the source's context, so they follow that context's
		// current configuration.
		Resources res = finder.getContext(source).getResources();
		target.normalLikeIcon = res.getDrawable(R.drawable.h_icon_like);
		target.selectedLikeIcon = res.getDrawable(R.drawable.h_icon_like_red);
		target.unFollowString = res.getString(R.string.community_add_attention);
		target.FollowedString = res
				.getString(R.string.community_cancel_attention);
	}

	@Override
	public void unbind(T target) {
		target.mIvFollowCommunity = null;
		target.mTvFollowCommunity = null;
		target.mLlFollowCommunity = null;
		target.mLlContactAgent = null;
	}
}
