/*
 * Binds ShareFragment's two MyTextView fields to the views with ids tv_share and btn_contact_agent
 * in the given source, and unbind sets both back to null.
 */
package com.torneza.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.btn_contact_agent, "field 'btnContactAgent'");
    target.btnContactAgent = finder.castView(view, R.id.btn_contact_agent, "field 'btnContactAgent'");
  }

  @Override public void unbind(T target) {
    target.tvShare = null;
    target.btnContactAgent = null;
  }
}
