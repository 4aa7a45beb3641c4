/*
 * Copies four views of an inflated text row into the holder's fields by resource id and nulls them
 * again on unbind. The title, subtitle and image are cast to their field types, while the divider
 * is stored as a plain View with no cast.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HostLJServiceTxtAdapter$ImgViewHolder$$ViewBinder<T extends HostLJServiceTxtAdapter$ImgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131755197, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131755701, "field 'mDesc'");
    target.mDesc = finder.castView(view, 2131755701, "field 'mDesc'");
    view = finder.findRequiredView(source, 2131756311, "field 'mBg'");
    target.mBg = finder.castView(view, 2131756311, "field 'mBg'");
    view = finder.findRequiredView(source, 2131755399, "field 'mDivider'");
    target.mDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Every bound field, including the divider, is cleared, so the holder keeps no reference to
    // the row's views.
    target.mTitle = null;
    target.mDesc = null;
    target.mBg = null;
    target.mDivider = null;
  }
}
