/*
 * Fills a CommunityQualityCard's title TextView and RecyclerView from a view tree through
 * ButterKnife's Finder. If either view is missing or has the wrong type, binding throws. unbind
 * sets both fields back to null so the card no longer holds the views.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.R;

public class CommunityQualityCard$$ViewBinder<T extends com.torneza.android.community.view.card.CommunityQualityCard> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the field's name so that a missing or mistyped view reports which
        // field failed.
        target.mTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, 2131755155, "field 'mTitle'"), 2131755155, "field 'mTitle'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_quality, "field 'mRecyclerView'"), R.id.rv_quality, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mRecyclerView = null;
    }
}
