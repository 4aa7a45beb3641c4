/*
 * Binds the three view fields of a CommunityTradeCard and wires its more button to
 * onHouseMoreClicked. unbind clears the fields but leaves the click listener on the button.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.view.NoScrollListView;

public class CommunityTradeCard$$ViewBinder<T extends CommunityTradeCard> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mTvTitle = (TextView)finder.castView(finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'");
        target.mScrollListView = (NoScrollListView)finder.castView(finder.findRequiredView(source, 2131755843, "field 'mScrollListView'"), 2131755843, "field 'mScrollListView'");
        View view;
        // The more button is found once, and that one view serves both the field and the click
        // listener.
        view = finder.findRequiredView(source, 2131755834, "field 'mBtnMore' and method 'onHouseMoreClicked'");
        target.mBtnMore = (TextView)finder.castView(view, 2131755834, "field 'mBtnMore'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap calls onHouseMoreClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHouseMoreClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mScrollListView = null;
        target.mBtnMore = null;
    }
}
