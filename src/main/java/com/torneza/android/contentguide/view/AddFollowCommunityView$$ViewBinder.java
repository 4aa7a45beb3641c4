/*
 * ButterKnife binder for AddFollowCommunityView: bind looks up the required clickable view in
 * source and attaches a listener that calls addCommunityOnclick; unbind has nothing to clear.
 */
package com.torneza.android.contentguide.view;

import android.view.View;

import butterknife.ButterKnife;

public class AddFollowCommunityView$$ViewBinder<T extends AddFollowCommunityView> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131756762, "method \'addCommunityOnclick\'");
      view.setOnClickListener(new AddFollowCommunityView$$ViewBinder$1(this, target));
   }

   public void unbind(T target) {
   }
}
