/*
 * Wires the two views of a SchoolAdmissionGallery into its fields. bind looks each one up by id in
 * the source, fails when it is missing, casts it and stores it on the target. unbind sets both
 * fields back to null.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class SchoolAdmissionGallery$$ViewBinder<T extends SchoolAdmissionGallery> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755374, "field 'imageBrowser'");
    target.imageBrowser = finder.castView(view, 2131755374, "field 'imageBrowser'");
    view = finder.findRequiredView(source, 2131757223, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131757223, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.imageBrowser = null;
    target.mTitleBar = null;
  }
}
