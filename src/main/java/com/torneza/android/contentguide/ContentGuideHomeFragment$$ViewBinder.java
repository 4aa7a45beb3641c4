/*
 * Looks up three required views in the source by resource id, casts each into the matching field
 * of the target fragment, and attaches a click listener to the all-column image that calls
 * clickAllColumn; unbind later sets the same three fields back to null.
 */
package com.torneza.android.contentguide;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ContentGuideHomeFragment$$ViewBinder<T extends ContentGuideHomeFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756183, "field 'mContentGuideRecycleView'");
    target.mContentGuideRecycleView = finder.castView(view, 2131756183, "field 'mContentGuideRecycleView'");
    view = finder.findRequiredView(source, 2131756184, "field 'mAllCloumnImg' and method 'clickAllColumn'");
    target.mAllCloumnImg = finder.castView(view, 2131756184, "field 'mAllCloumnImg'");
    // The debouncing listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllColumn();
      }
    });
    view = finder.findRequiredView(source, 2131756182, "field 'mParentView'");
    target.mParentView = finder.castView(view, 2131756182, "field 'mParentView'");
  }

  @Override
  public void unbind(T target) {
    target.mContentGuideRecycleView = null;
    target.mAllCloumnImg = null;
    target.mParentView = null;
  }
}
