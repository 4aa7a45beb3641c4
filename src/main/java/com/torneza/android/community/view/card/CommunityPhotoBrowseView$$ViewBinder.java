/*
 * Looks up the picture-count text, the image browser and the root layout in the source and stores
 * each in the matching field of CommunityPhotoBrowseView, failing if any view is absent. unbind
 * sets all three fields to null. initViews runs this binding before it configures the browser and
 * resizes the root.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunityPhotoBrowseView$$ViewBinder<T extends CommunityPhotoBrowseView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131757189, "field 'mPicCount'");
    target.mPicCount = finder.castView(view, 2131757189, "field 'mPicCount'");
    view = finder.findRequiredView(source, 2131757187, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131757187, "field 'mImageView'");
    view = finder.findRequiredView(source, 2131756978, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, 2131756978, "field 'mRlRoot'");
  }

  @Override public void unbind(T target) {
    target.mPicCount = null;
    target.mImageView = null;
    target.mRlRoot = null;
  }
}
