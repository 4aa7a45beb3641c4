/*
 * ButterKnife binder for GuideFollowedCommunityView: bind fills the count text and recycler view
 * fields from source and makes the card itself clickable, and unbind clears those two fields.
 */
package com.torneza.android.contentguide.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GuideFollowedCommunityView$$ViewBinder<T extends GuideFollowedCommunityView> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      // findRequiredView throws if the id is absent and castView checks the type, so a layout
      // without these views fails at bind time rather than later.
      target.mComunityCountTextView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131757401, "field 'mComunityCountTextView'"), 2131757401, "field 'mComunityCountTextView'");
      target.mFollowedCommunityRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131757402, "field 'mFollowedCommunityRecyclerView'"), 2131757402, "field 'mFollowedCommunityRecyclerView'");
      // The listener goes on the target itself because the @OnClick on clickAllCommunity carries
      // no id.
      target.setOnClickListener(new GuideFollowedCommunityView$$ViewBinder$1(this, target));
   }

   public void unbind(T target) {
      target.mComunityCountTextView = null;
      target.mFollowedCommunityRecyclerView = null;
   }
}
