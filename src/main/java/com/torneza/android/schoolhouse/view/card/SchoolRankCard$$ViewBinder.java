/*
 * Binds the three tab labels and the ranking list of SchoolRankCard by id; each view is required,
 * so a missing id fails binding. No listeners are attached here because the card sets its own in
 * setListeners. unbind nulls all four fields.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SchoolRankCard$$ViewBinder<T extends SchoolRankCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_jun_jia, "field 'tv_jun_jia'");
    target.tv_jun_jia = finder.castView(view, R.id.layout_jun_jia, "field 'tv_jun_jia'");
    view = finder.findRequiredView(source, R.id.layout_chengjiao, "field 'tv_chengjiao'");
    target.tv_chengjiao = finder.castView(view, R.id.layout_chengjiao, "field 'tv_chengjiao'");
    view = finder.findRequiredView(source, R.id.layout_liulan, "field 'tv_liulan'");
    target.tv_liulan = finder.castView(view, R.id.layout_liulan, "field 'tv_liulan'");
    view = finder.findRequiredView(source, R.id.rank_list, "field 'mListView'");
    // mListView must be bound before the card's initAdapter and setListeners use it.
    target.mListView = finder.castView(view, R.id.rank_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.tv_jun_jia = null;
    target.tv_chengjiao = null;
    target.tv_liulan = null;
    target.mListView = null;
  }
}
