package com.torneza.android.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/** Binds the owner's two choices (sell, add to my assets) and the close button to their methods. */
public class OwnerSelectActivity$$ViewBinder<T extends OwnerSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_goto_sell, "field 'mTvGotoSell' and method 'goToSell'");
    target.mTvGotoSell = finder.castView(view, R.id.tv_goto_sell, "field 'mTvGotoSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSell();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goto_add, "field 'mTvGotoAdd' and method 'goToAdd'");
    target.mTvGotoAdd = finder.castView(view, R.id.tv_goto_add, "field 'mTvGotoAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'closeOwnerActivity'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeOwnerActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvGotoSell = null;
    target.mTvGotoAdd = null;
    target.mImgClose = null;
  }
}
