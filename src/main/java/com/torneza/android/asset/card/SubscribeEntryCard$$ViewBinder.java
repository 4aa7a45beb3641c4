/*
 * Connects a SubscribeEntryCard to its layout: bind looks up four required views by id in source,
 * casts them into the card's package-private fields and hangs debounced click handlers on the
 * question icon and the subscribe text. The handlers capture target, so clicks go straight to the
 * card's onQuestionClicked and onSubcribeClicked. unbind nulls the same four fields. The card's
 * own code checks mTvSubcribe for null after a subscribe result, so it can cope with a callback
 * that arrives after unbind.
 */
package com.torneza.android.asset.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class SubscribeEntryCard$$ViewBinder<T extends SubscribeEntryCard> implements ViewBinder<T> {
    @Override public void bind(final Finder finder,final T target,Object source) {
      View view;
      // findRequiredView fails if the id is missing from source, and its message quotes both the
      // field and the click method that depend on this view.
      view = finder.findRequiredView(source, R.id.iv_question, "field 'mIvQuestion' and method 'onQuestionClicked'");
      target.mIvQuestion = finder.<ImageView>castView(view, R.id.iv_question, "field 'mIvQuestion'");
      // DebouncingOnClickListener drops clicks that follow too closely after one already handled,
      // so a quick double tap does not start two subscribe requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onQuestionClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_subcribe, "field 'mTvSubcribe' and method 'onSubcribeClicked'");
      target.mTvSubcribe = finder.<TextView>castView(view, R.id.tv_subcribe, "field 'mTvSubcribe'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onSubcribeClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_house_owner, "field 'mTvHouseOwner'");
      target.mTvHouseOwner = finder.<TextView>castView(view, R.id.tv_house_owner, "field 'mTvHouseOwner'");
      view = finder.findRequiredView(source, R.id.tv_house_price_trend_by_time, "field 'mTvHousePriceTrendByTime'");
      target.mTvHousePriceTrendByTime = finder.<TextView>castView(view, R.id.tv_house_price_trend_by_time, "field 'mTvHousePriceTrendByTime'");
    }
    /**
     * Clearing the fields releases the view references held by the card.
     */
    @Override public void unbind(T target) {
      target.mIvQuestion = null;
      target.mTvSubcribe = null;
      target.mTvHouseOwner = null;
      target.mTvHousePriceTrendByTime = null;
    }
}
