/*
 * Binds the four view fields of the recommended-house list screen and clears them again. bind
 * looks up each required view in source by id and casts it into the matching field on target, and
 * unbind sets the same fields to null. The screen calls this binder through ButterKnife.bind(this)
 * in its onCreate.
 */
package com.torneza.android.newim.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class SelectedMessageListActivity$$ViewBinder<T extends com.torneza.android.newim.activity.SelectedMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the same id to findRequiredView and castView. The quoted field name is
    // only used to describe the field if the view is absent or has the wrong type.
    view = finder.findRequiredView(source, 2131755209, "field 'mMyTitleBar'");
    target.mMyTitleBar = finder.castView(view, 2131755209, "field 'mMyTitleBar'");
    view = finder.findRequiredView(source, 2131756664, "field 'mRvSelectedView'");
    target.mRvSelectedView = finder.castView(view, 2131756664, "field 'mRvSelectedView'");
    view = finder.findRequiredView(source, 2131756665, "field 'mLlEmptySelectView'");
    target.mLlEmptySelectView = finder.castView(view, 2131756665, "field 'mLlEmptySelectView'");
    view = finder.findRequiredView(source, 2131756663, "field 'mFlRootForeground'");
    target.mFlRootForeground = finder.castView(view, 2131756663, "field 'mFlRootForeground'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released after unbinding; any later access to them
    // through target would then fail.
    target.mMyTitleBar = null;
    target.mRvSelectedView = null;
    target.mLlEmptySelectView = null;
    target.mFlRootForeground = null;
  }
}
