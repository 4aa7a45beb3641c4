/*
 * Click listener that forwards a click to the target's sortFilterOnClick; the debouncing base
 * class ignores repeat clicks arriving before it re-enables, so a double tap opens the dialog
 * once.
 */
package com.torneza.android.contentguide.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityListSortView$$ViewBinder$1 extends DebouncingOnClickListener {
   final CommunityListSortView$$ViewBinder binder;
   final CommunityListSortView target;

   CommunityListSortView$$ViewBinder$1(CommunityListSortView$$ViewBinder binder, CommunityListSortView target) {
      this.binder = binder;
      this.target = target;
   }

   public void doClick(View p0) {
      this.target.sortFilterOnClick();
   }
}
