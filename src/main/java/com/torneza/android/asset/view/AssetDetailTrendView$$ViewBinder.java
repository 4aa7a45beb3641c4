/*
 * Binds the eight TextView fields of AssetDetailTrendView: each id is looked up as a required view
 * on the source, cast to the field's type and stored on the target. The order of lookups does not
 * matter, since each pair of lines stands alone; unbind sets all eight fields back to null.
 */
package com.torneza.android.asset.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AssetDetailTrendView$$ViewBinder<T extends AssetDetailTrendView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup names the field, so a view that cannot be found or cast
    // yields an error that says which field failed.
    view = finder.findRequiredView(source, 2131756853, "field 'mAvgName'");
    target.mAvgName = finder.castView(view, 2131756853, "field 'mAvgName'");
    view = finder.findRequiredView(source, 2131756854, "field 'mAvgDesc'");
    target.mAvgDesc = finder.castView(view, 2131756854, "field 'mAvgDesc'");
    view = finder.findRequiredView(source, 2131756856, "field 'mCycleName'");
    target.mCycleName = finder.castView(view, 2131756856, "field 'mCycleName'");
    view = finder.findRequiredView(source, 2131756857, "field 'mCycleDesc'");
    target.mCycleDesc = finder.castView(view, 2131756857, "field 'mCycleDesc'");
    view = finder.findRequiredView(source, 2131756859, "field 'mSupplyName'");
    target.mSupplyName = finder.castView(view, 2131756859, "field 'mSupplyName'");
    view = finder.findRequiredView(source, 2131756860, "field 'mSupplyDesc'");
    target.mSupplyDesc = finder.castView(view, 2131756860, "field 'mSupplyDesc'");
    view = finder.findRequiredView(source, 2131756862, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, 2131756862, "field 'mTvMore'");
    view = finder.findRequiredView(source, 2131756863, "field 'mTvCounsel'");
    target.mTvCounsel = finder.castView(view, 2131756863, "field 'mTvCounsel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views; after unbind the target's
    // fields must be bound again before any method reads them.
    target.mAvgName = null;
    target.mAvgDesc = null;
    target.mCycleName = null;
    target.mCycleDesc = null;
    target.mSupplyName = null;
    target.mSupplyDesc = null;
    target.mTvMore = null;
    target.mTvCounsel = null;
  }
}
