/*
 * Wires SchoolParentSayView to its layout. It assigns the comment list and tip text fields by id
 * and attaches debounced click listeners to the tip text and the "all" view. Each lookup is
 * required, so a missing id fails binding. unbind clears only the two fields.
 */
package com.torneza.android.schoolhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SchoolParentSayView$$ViewBinder<T extends SchoolParentSayView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_parent_say, "field 'lvParentSay'");
    target.lvParentSay = finder.castView(view, R.id.list_parent_say, "field 'lvParentSay'");
    view = finder.findRequiredView(source, R.id.tv_parent_say_tips, "field 'tvTips' and method 'showParentSayTipDialog'");
    target.tvTips = finder.castView(view, R.id.tv_parent_say_tips, "field 'tvTips'");
    view.setOnClickListener(new ParentSayTipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_parent_say_all, "method 'showAllParentSayDialog'");
    view.setOnClickListener(new ParentSayDialogClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.lvParentSay = null;
    target.tvTips = null;
  }
}
