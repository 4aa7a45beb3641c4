/*
 * Connects the sold-house card's container, title and "more" views from the given source, and
 * sends debounced clicks on "more" to the card's onTvMoreClicked. bind must run before those
 * fields are used, and unbind sets them back to null.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;
import com.torneza.android.community.view.StatsLinearLayout;

public class EvaluationResultSoldHouseCard$$ViewBinder<T extends EvaluationResultSoldHouseCard>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.mLayoutDeal = (StatsLinearLayout)finder.castView(
                (View)finder.findRequiredView(source, R.id.layout_deal,
                        "field 'mLayoutDeal'"), R.id.layout_deal, "field 'mLayoutDeal'");
        // One lookup serves both the mTvMore field and the click handler. The description string
        // names both, so a missing-view error covers each use.
        View view = (View)finder.findRequiredView(source, R.id.tv_more,
                "field 'mTvMore' and method 'onTvMoreClicked'");
        target.mTvMore = (TextView)finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        // Clicks arriving before the previous one has been handled are dropped, so fast repeated
        // taps start the list screen only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onTvMoreClicked();
            }
        });
        target.mTvTitle = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.tv_title,
                        "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    }
    
    @Override
    public void unbind(T target)
    {
        // After unbind the card no longer holds the views, and they must be bound again before
        // use.
        target.mLayoutDeal = null;
        target.mTvMore = null;
        target.mTvTitle = null;
    }
}
