package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Assigns each bound field and wires the click handlers. findRequiredView throws if an id is
 * absent from the layout, so all twelve views are mandatory. The text argument only names the
 * field in that error.
 */
public class HotReviewsCard$$ViewBinder<T extends HotReviewsCard> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131755820, "field 'mTvCommentDesc'");
    target.mTvCommentDesc = finder.castView(view, 2131755820, "field 'mTvCommentDesc'");
    view = finder.findRequiredView(source, 2131756180, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, 2131756180, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, 2131755821, "field 'mListReviews' and method 'onItemClicked'");
    target.mListReviews = finder.castView(view, 2131755821, "field 'mListReviews'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Position and id are dropped; every row calls the same handler.
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755822, "field 'mTvCardBottom' and method 'onSeeAllReviewsClicked'");
    target.mTvCardBottom = finder.castView(view, 2131755822, "field 'mTvCardBottom'");
    // The debounced listener keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onSeeAllReviewsClicked();
        }
      });
    view = finder.findRequiredView(source, 2131756588, "field 'mTvGotoReviews' and method 'onReviewsClicked'");
    target.mTvGotoReviews = finder.castView(view, 2131756588, "field 'mTvGotoReviews'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onReviewsClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755684, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, 2131755684, "field 'mLlContent'");
    // The sofa button and the review button share onReviewsClicked, so the empty and filled states
    // reach the same login and permission checks.
    view = finder.findRequiredView(source, 2131756121, "field 'mTvGotoSofa' and method 'onReviewsClicked'");
    target.mTvGotoSofa = finder.castView(view, 2131756121, "field 'mTvGotoSofa'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onReviewsClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755743, "field 'mEmptyPage'");
    target.mEmptyPage = finder.castView(view, 2131755743, "field 'mEmptyPage'");
    view = finder.findRequiredView(source, 2131756120, "field 'mTvSofa'");
    target.mTvSofa = finder.castView(view, 2131756120, "field 'mTvSofa'");
    view = finder.findRequiredView(source, 2131756586, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, 2131756586, "field 'mRlBottom'");
    view = finder.findRequiredView(source, 2131756587, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, 2131756587, "field 'mTvTips'");
  }

  /**
   * Only fields are cleared here. The listeners attached in bind stay on the views and still call
   * the target.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvCommentDesc = null;
    target.mFlowLayout = null;
    target.mListReviews = null;
    target.mTvCardBottom = null;
    target.mTvGotoReviews = null;
    target.mLlContent = null;
    target.mTvGotoSofa = null;
    target.mEmptyPage = null;
    target.mTvSofa = null;
    target.mRlBottom = null;
    target.mTvTips = null;
  }
}
