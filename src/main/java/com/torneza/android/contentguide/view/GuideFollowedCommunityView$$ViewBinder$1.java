/*
 * Listener attached to the whole card that calls clickAllCommunity; repeated taps before the
 * debouncer re-enables are ignored.
 */
package com.torneza.android.contentguide.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFollowedCommunityView$$ViewBinder$1 extends DebouncingOnClickListener {
   final GuideFollowedCommunityView$$ViewBinder binder;
   final GuideFollowedCommunityView target;

   GuideFollowedCommunityView$$ViewBinder$1(GuideFollowedCommunityView$$ViewBinder binder, GuideFollowedCommunityView target) {
      this.binder = binder;
      this.target = target;
   }

   public void doClick(View p0) {
      this.target.clickAllCommunity();
   }
}
