/*
 * Wires FilterCommunityOptionView to its inflated layout when ButterKnife.bind is called. It finds
 * the list and the OK button inside source, stores the list in the target's field, and attaches
 * listeners that call back into the target.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class FilterCommunityOptionView$$ViewBinder<T extends FilterCommunityOptionView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted description if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.lv_community_option, "field 'mCommunityListView' and method 'roomCountOnItemClick'");
    target.mCommunityListView = finder.castView(view, R.id.lv_community_option, "field 'mCommunityListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new CommunityItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_bottom_option_ok, "method 'submitOnClick'");
    view.setOnClickListener(
      new CommunitySubmitClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mCommunityListView = null;
  }
}
