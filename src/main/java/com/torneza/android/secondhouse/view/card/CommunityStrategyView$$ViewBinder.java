/*
 * Assigns the four view fields of CommunityStrategyView from a source object and nulls them on
 * unbind. No listeners are attached here; the card sets its own click handler when it is given
 * data.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class CommunityStrategyView$$ViewBinder<T extends CommunityStrategyView> implements ViewBinder<T> {
    /**
     * A view missing from the source makes findRequiredView fail, naming the field in its error
     * message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        target.mTvStrategyInfor = finder.castView((View) finder.findRequiredView(source, R.id.tv_strategy_infor, "field 'mTvStrategyInfor'"), R.id.tv_strategy_infor, "field 'mTvStrategyInfor'");
        target.mLtStrategy = finder.castView((View) finder.findRequiredView(source, R.id.lt_strategy, "field 'mLtStrategy'"), R.id.lt_strategy, "field 'mLtStrategy'");
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mTvStrategyInfor = null;
        target.mLtStrategy = null;
    }
}
