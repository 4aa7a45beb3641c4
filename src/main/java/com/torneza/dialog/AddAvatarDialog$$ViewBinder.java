/*
 * Connects AddAvatarDialog to its layout. bind looks up each of three required text views by id in
 * the source, stores it in the dialog's public field, and attaches a debouncing click listener
 * that calls the dialog's handler. unbind clears the three fields. findRequiredView fails with the
 * given description if a view is absent from the layout.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AddAvatarDialog$$ViewBinder<T extends com.torneza.dialog.AddAvatarDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onCancelClicked'");
    target.mCancel = finder.castView(view, R.id.tv_cancel, "field 'mCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // The album view calls onTakePicClicked, whose body reports onAlbumSelected, so the action
    // follows the view id rather than the method name; the take-photo view below is paired the
    // same way.
    view = finder.findRequiredView(source, R.id.tv_get_from_album, "field 'mGetFromAlbum' and method 'onTakePicClicked'");
    target.mGetFromAlbum = finder.castView(view, R.id.tv_get_from_album, "field 'mGetFromAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take_pic, "field 'mTakePic' and method 'onGetFromAlbumClicked'");
    target.mTakePic = finder.castView(view, R.id.tv_take_pic, "field 'mTakePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetFromAlbumClicked();
      }
    });
  }

  /**
   * Nulling the fields stops the dialog from holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCancel = null;
    target.mGetFromAlbum = null;
    target.mTakePic = null;
  }
}
