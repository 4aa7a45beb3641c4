/*
 * ButterKnife binder for HouseSimilarCard. bind finds six views by id and assigns them to the
 * card; unbind nulls the same six fields.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HouseSimilarCard$$ViewBinder<T extends HouseSimilarCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'");
    target.mRlLayoutTitle = finder.castView(view, R.id.rl_layout_title, "field 'mRlLayoutTitle'");
    // The more button is bound from the tv_btn_chart_more id. HouseSimilarCard.onClick switches on
    // that same id, so the two must stay in step.
    view = finder.findRequiredView(source, R.id.tv_btn_chart_more, "field 'mTvBtnMore'");
    target.mTvBtnMore = finder.castView(view, R.id.tv_btn_chart_more, "field 'mTvBtnMore'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_card_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'mLlContentLayout'");
    target.mLlContentLayout = finder.castView(view, R.id.ll_content_layout, "field 'mLlContentLayout'");
    // Every lookup is required, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.rv_house_similar, "field 'mRvRecyclerView'");
    target.mRvRecyclerView = finder.castView(view, R.id.rv_house_similar, "field 'mRvRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_house_state_select, "field 'mLlHouseStateSelect'");
    target.mLlHouseStateSelect = finder.castView(view, R.id.ll_house_state_select, "field 'mLlHouseStateSelect'");
  }

  /**
   * Drops the card's references to its views once the binding ends.
   */
  @Override public void unbind(T target) {
    target.mRlLayoutTitle = null;
    target.mTvBtnMore = null;
    target.mTvTitle = null;
    target.mLlContentLayout = null;
    target.mRvRecyclerView = null;
    target.mLlHouseStateSelect = null;
  }
}
