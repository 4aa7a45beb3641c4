/*
 * Click listener that forwards a click to the target's addCommunityOnclick; ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks arriving before it re-enables, so a quick double
 * tap runs doClick once.
 */
package com.torneza.android.contentguide.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFollowCommunityView$$ViewBinder$1 extends DebouncingOnClickListener {
   final AddFollowCommunityView$$ViewBinder binder;
   final AddFollowCommunityView target;

   AddFollowCommunityView$$ViewBinder$1(AddFollowCommunityView$$ViewBinder binder, AddFollowCommunityView target) {
      this.binder = binder;
      this.target = target;
   }

   public void doClick(View p0) {
      this.target.addCommunityOnclick();
   }
}
