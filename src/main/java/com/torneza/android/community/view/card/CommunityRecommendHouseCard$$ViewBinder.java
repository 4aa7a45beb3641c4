/*
 * Populates the six view fields of a CommunityRecommendHouseCard through ButterKnife's Finder: the
 * main title, two section titles, two RecyclerViews and a divider. unbind sets every one of them
 * back to null.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.R;

public class CommunityRecommendHouseCard$$ViewBinder<T extends com.torneza.android.community.view.card.CommunityRecommendHouseCard> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup here is required, so the layout must contain all six ids. Otherwise binding
        // throws, with the field's name in the message.
        target.mTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
        target.mTitleFirst = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title_first, "field 'mTitleFirst'"), R.id.tv_title_first, "field 'mTitleFirst'");
        target.mTitleSecd = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title_secd, "field 'mTitleSecd'"), R.id.tv_title_secd, "field 'mTitleSecd'");
        target.mRvFirst = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_first, "field 'mRvFirst'"), R.id.rv_first, "field 'mRvFirst'");
        target.mRvSecond = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_second, "field 'mRvSecond'"), R.id.rv_second, "field 'mRvSecond'");
        // The divider is kept as a plain View, so the lookup result is assigned without a castView
        // call.
        target.mDivider = (android.view.View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    }

    /**
     * Clearing the fields lets the views be released once the card no longer uses them.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mTitleFirst = null;
        target.mTitleSecd = null;
        target.mRvFirst = null;
        target.mRvSecond = null;
        target.mDivider = null;
    }
}
