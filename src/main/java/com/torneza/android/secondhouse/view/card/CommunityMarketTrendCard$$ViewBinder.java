/*
 * Binds four view fields of CommunityMarketTrendCard and routes clicks on two views to its handler
 * methods. Clicks go through DebouncingOnClickListener, which ignores a click that comes too soon
 * after the previous one.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class CommunityMarketTrendCard$$ViewBinder<T extends CommunityMarketTrendCard> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        target.mFrameTrend = finder.castView((View) finder.findRequiredView(source, R.id.frame_trend, "field 'mFrameTrend'"), R.id.frame_trend, "field 'mFrameTrend'");
        View view;
        // One lookup serves both the field and its click listener, so the description names both,
        // and a missing view reports both.
        view = finder.findRequiredView(source, R.id.tv_month_report, "field 'mTvMonthReport' and method 'onTvMonthReportClicked'");
        target.mTvMonthReport = finder.castView(view, R.id.tv_month_report, "field 'mTvMonthReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvMonthReportClicked();
            }
        });
        // This view gets a listener but no field, so unbind has nothing of it to clear.
        view = finder.findRequiredView(source, 2131757345, "method 'onTvMoreClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvMoreClicked();
            }
        });
    }

    /**
     * Clears the four fields only; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mFrameTrend = null;
        target.mTvMonthReport = null;
    }
}
