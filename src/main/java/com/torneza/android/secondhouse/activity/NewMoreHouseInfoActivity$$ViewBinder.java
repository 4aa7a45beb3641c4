/*
 * Binds the six view fields of NewMoreHouseInfoActivity. bind looks up each view by its numeric id
 * in source through the ButterKnife Finder and casts it to the field's declared type. unbind sets
 * the same fields back to null. bind must run before the activity touches these fields, and the
 * fields are null again after unbind.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class NewMoreHouseInfoActivity$$ViewBinder<T extends NewMoreHouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field, so a failure to find or cast the view can say which
    // field it was.
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131755338, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131755338, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131755582, "field 'mTvBaseTitle'");
    target.mTvBaseTitle = finder.castView(view, 2131755582, "field 'mTvBaseTitle'");
    view = finder.findRequiredView(source, 2131755583, "field 'mLvBaseContent'");
    target.mLvBaseContent = finder.castView(view, 2131755583, "field 'mLvBaseContent'");
    view = finder.findRequiredView(source, 2131755584, "field 'mTvTradeTitle'");
    target.mTvTradeTitle = finder.castView(view, 2131755584, "field 'mTvTradeTitle'");
    view = finder.findRequiredView(source, 2131755585, "field 'mLvTradeContent'");
    target.mLvTradeContent = finder.castView(view, 2131755585, "field 'mLvTradeContent'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mScrollView = null;
    target.mTvBaseTitle = null;
    target.mLvBaseContent = null;
    target.mTvTradeTitle = null;
    target.mLvTradeContent = null;
  }
}
