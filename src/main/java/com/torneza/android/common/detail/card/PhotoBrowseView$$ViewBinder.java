/*
 * Implements ButterKnife's ViewBinder for PhotoBrowseView. bind finds four required views, assigns
 * them to the target's fields, and makes taps on the root layout call goToGallery. unbind nulls
 * the same four fields.
 */
package com.torneza.android.common.detail.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoBrowseView$$ViewBinder<T extends com.torneza.android.common.detail.card.PhotoBrowseView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131757189, "field 'mPicCount'");
    target.mPicCount = finder.castView(view, 2131757189, "field 'mPicCount'");
    view = finder.findRequiredView(source, 2131757187, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131757187, "field 'mImageView'");
    // Only the root layout gets a click listener. The counter, carousel and preview image are
    // bound as fields only.
    view = finder.findRequiredView(source, 2131756978, "field 'mRlRoot' and method 'goToGallery'");
    target.mRlRoot = finder.castView(view, 2131756978, "field 'mRlRoot'");
    // Debouncing keeps a rapid double tap from opening the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goToGallery();
      }
    });
    view = finder.findRequiredView(source, 2131757188, "field 'mIvPre'");
    target.mIvPre = finder.castView(view, 2131757188, "field 'mIvPre'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the detached layout be released while the target object
    // lives on.
    target.mPicCount = null;
    target.mImageView = null;
    target.mRlRoot = null;
    target.mIvPre = null;
  }
}
