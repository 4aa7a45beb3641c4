/*
 * ButterKnife binder for CommunityListSortView: bind finds the required sort filter view in source
 * and wires its clicks to sortFilterOnClick; unbind clears nothing.
 */
package com.torneza.android.contentguide.view;

import android.view.View;

import butterknife.ButterKnife;

public class CommunityListSortView$$ViewBinder<T extends CommunityListSortView> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131755567, "method \'sortFilterOnClick\'");
      view.setOnClickListener(new CommunityListSortView$$ViewBinder$1(this, target));
   }

   public void unbind(T target) {
   }
}
