/*
 * Wires a HostMarketTrendCard's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each id in source through the Finder. findRequiredView fails when an id is
 * absent, and castView fails when the view is not of the field's type; both put the quoted field
 * name in the error. The month-report view also gets the click listener that calls
 * onTvMonthReportClicked. unbind sets every field that bind assigned back to null.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HostMarketTrendCard$$ViewBinder<T extends HostMarketTrendCard> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSubTitleOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title_one, "field 'mTvSubTitleOne'"), R.id.tv_sub_title_one, "field 'mTvSubTitleOne'");
        target.mTvSubNumberOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_number_one, "field 'mTvSubNumberOne'"), R.id.tv_sub_number_one, "field 'mTvSubNumberOne'");
        target.mTvSubTitleTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title_two, "field 'mTvSubTitleTwo'"), R.id.tv_sub_title_two, "field 'mTvSubTitleTwo'");
        target.mTvSubNumberTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_number_two, "field 'mTvSubNumberTwo'"), R.id.tv_sub_number_two, "field 'mTvSubNumberTwo'");
        target.mTvSubTitleThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title_three, "field 'mTvSubTitleThree'"), R.id.tv_sub_title_three, "field 'mTvSubTitleThree'");
        target.mTvSubNumberThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_number_three, "field 'mTvSubNumberThree'"), R.id.tv_sub_number_three, "field 'mTvSubNumberThree'");
        target.mTvTitleDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_desc, "field 'mTvTitleDesc'"), R.id.tv_title_desc, "field 'mTvTitleDesc'");
        // mDivider is declared as a plain View, so castView is skipped here and the looked-up view
        // is assigned as is.
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mFrameTrend = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_trend, "field 'mFrameTrend'"), R.id.frame_trend, "field 'mFrameTrend'");
        // The month-report view is looked up once and kept in a local, so the field and the click
        // listener share the same instance. The description names both the field and the method,
        // so a missing id reports both of them.
        View view = (View) finder.findRequiredView(source, R.id.tv_month_report, "field 'mTvMonthReport' and method 'onTvMonthReportClicked'");
        target.mTvMonthReport = (TextView) finder.castView(view, R.id.tv_month_report, "field 'mTvMonthReport'");
        // The listener holds a reference to target, so clicks keep reaching this card; unbind
        // clears the fields but does not remove this listener.
        view.setOnClickListener(new HostMarketTrendCard$$ViewBinder$1(this, target));
        target.mLtSubTitleNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_title_number, "field 'mLtSubTitleNumber'"), R.id.ll_sub_title_number, "field 'mLtSubTitleNumber'");
    }

    /**
     * Nulls the same twelve fields that bind assigned, so the card stops referencing those views
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvSubTitleOne = null;
        target.mTvSubNumberOne = null;
        target.mTvSubTitleTwo = null;
        target.mTvSubNumberTwo = null;
        target.mTvSubTitleThree = null;
        target.mTvSubNumberThree = null;
        target.mTvTitleDesc = null;
        target.mDivider = null;
        target.mFrameTrend = null;
        target.mTvMonthReport = null;
        target.mLtSubTitleNumber = null;
    }
}
