/*
 * Connects EvaluationResultAgentCard's view fields and click handlers to the views under a source
 * through ButterKnife. bind looks up each id once, casts it into the matching field and attaches
 * debounced listeners that call the card's handlers; unbind clears the fields again. The
 * description strings only name the field or method in the error raised when a required view is
 * missing.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class EvaluationResultAgentCard$$ViewBinder<T extends EvaluationResultAgentCard> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id here must exist in the bound
    // layout.
    view = finder.findRequiredView(source, R.id.iv_agent_icon, "field 'mIvAgentIcon'");
    target.mIvAgentIcon = finder.castView(view, R.id.iv_agent_icon, "field 'mIvAgentIcon'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'");
    target.mAgentName = finder.castView(view, R.id.agent_name, "field 'mAgentName'");
    view = finder.findRequiredView(source, R.id.agent_level, "field 'mAgentLevel'");
    target.mAgentLevel = finder.castView(view, R.id.agent_level, "field 'mAgentLevel'");
    view = finder.findRequiredView(source, R.id.agent_reviews, "field 'mAgentReviews'");
    target.mAgentReviews = finder.castView(view, R.id.agent_reviews, "field 'mAgentReviews'");
    view = finder.findRequiredView(source, R.id.agent_desc, "field 'mAgentDesc'");
    target.mAgentDesc = finder.castView(view, R.id.agent_desc, "field 'mAgentDesc'");
    // The phone view is both stored and given a listener, so one lookup serves the field and the
    // click.
    view = finder.findRequiredView(source, R.id.agent_phone, "field 'mAgentPhone' and method 'onClickAgentPhone'");
    target.mAgentPhone = finder.castView(view, R.id.agent_phone, "field 'mAgentPhone'");
    // A quick double tap calls the handler once, because DebouncingOnClickListener drops clicks
    // that arrive before the current one is done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAgentPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.agent_im, "field 'mAgentIm' and method 'onClickAgentIm'");
    target.mAgentIm = finder.castView(view, R.id.agent_im, "field 'mAgentIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAgentIm();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agent_title, "field 'mTvAgentTitle'");
    target.mTvAgentTitle = finder.castView(view, R.id.tv_agent_title, "field 'mTvAgentTitle'");
    // ll_container gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_container, "method 'onClickAgentInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAgentInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvAgentIcon = null;
    target.mAgentName = null;
    target.mAgentLevel = null;
    target.mAgentReviews = null;
    target.mAgentDesc = null;
    target.mAgentPhone = null;
    target.mAgentIm = null;
    target.mTvAgentTitle = null;
  }
}
