/*
 * Fills the two text views of a list row holder from the row's view by id, and clears them again
 * on unbind. The holder's constructor calls ButterKnife.bind with the inflated row as source.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewMoreHouseInfoActivity$MoreHouseInfoAdapter$ViewHolder$$ViewBinder<T extends NewMoreHouseInfoActivity.MoreHouseInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755695, "field 'mTvInfoTitle'");
    target.mTvInfoTitle = finder.castView(view, 2131755695, "field 'mTvInfoTitle'");
    view = finder.findRequiredView(source, 2131755696, "field 'mTvInfoContent'");
    target.mTvInfoContent = finder.castView(view, 2131755696, "field 'mTvInfoContent'");
  }

  @Override public void unbind(T target) {
    target.mTvInfoTitle = null;
    target.mTvInfoContent = null;
  }
}
