/*
 * Connects the views of a HouseSeeRecordActivity to its fields. bind looks up each of eight views
 * by numeric id in the given source and casts it to that field's type. unbind sets the same eight
 * fields back to null. findRequiredView fails when a view is absent, so bind only works once the
 * layout holding all eight views is in place.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;
import com.torneza.view.refresh.PullToRefreshListView;

public class HouseSeeRecordActivity$$ViewBinder<T extends HouseSeeRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds a required view and then casts it. The quoted text names the field, so
    // a failed lookup or cast can say which field was at fault.
    view = finder.findRequiredView(source, 2131756654, "field 'mTvSevenSee'");
    target.mTvSevenSee = finder.castView(view, 2131756654, "field 'mTvSevenSee'");
    view = finder.findRequiredView(source, 2131756655, "field 'mTvAllSee'");
    target.mTvAllSee = finder.castView(view, 2131756655, "field 'mTvAllSee'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131755029, "field 'list'");
    target.list = finder.castView(view, 2131755029, "field 'list'");
    view = finder.findRequiredView(source, 2131755370, "field 'llNoData'");
    target.llNoData = finder.castView(view, 2131755370, "field 'llNoData'");
    view = finder.findRequiredView(source, 2131755031, "field 'loading'");
    target.loading = finder.castView(view, 2131755031, "field 'loading'");
    view = finder.findRequiredView(source, 2131755048, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131755048, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131755030, "field 'llLoading'");
    target.llLoading = finder.castView(view, 2131755030, "field 'llLoading'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here, so the activity stops holding the views. The
    // views themselves are not changed.
    target.mTvSevenSee = null;
    target.mTvAllSee = null;
    target.mTitleBar = null;
    target.list = null;
    target.llNoData = null;
    target.loading = null;
    target.tvContent = null;
    target.llLoading = null;
  }
}
