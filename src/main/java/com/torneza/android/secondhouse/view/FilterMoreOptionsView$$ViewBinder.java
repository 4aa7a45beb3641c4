/*
 * Connects FilterMoreOptionsView to its inflated layout. It stores the sticky-header grid in the
 * target's field, sends grid item clicks to gridViewOnItemClick, and routes the clear and confirm
 * buttons to btnClearOnClick and btnSureOnClick through debounced listeners.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class FilterMoreOptionsView$$ViewBinder<T extends FilterMoreOptionsView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three views are required; a missing id fails here with the quoted description.
    view = finder.findRequiredView(source, R.id.gv_more, "field 'mMoreGridView' and method 'gridViewOnItemClick'");
    target.mMoreGridView = finder.castView(view, R.id.gv_more, "field 'mMoreGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new MoreGridItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_clear_more, "method 'btnClearOnClick'");
    view.setOnClickListener(
      new MoreClearClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_sure_more, "method 'btnSureOnClick'");
    view.setOnClickListener(
      new MoreSureClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mMoreGridView = null;
  }
}
