/*
 * Binds the card's four @Bind fields to views by numeric resource id. findRequiredView throws if a
 * view is missing, using the quoted field description in its message, and castView checks the
 * type. The add-community button also gets the debounced listener that calls
 * onTvHostCenterClicked. unbind nulls the fields again.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HostAddCommuniyCard$$ViewBinder<T extends HostAddCommuniyCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLtSellCommunity = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755857, "field 'mLtSellCommunity'"), 2131755857, "field 'mLtSellCommunity'");
        target.mTvSellCommunityOne = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755858, "field 'mTvSellCommunityOne'"), 2131755858, "field 'mTvSellCommunityOne'");
        target.mTvSellCommunityTwo = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755859, "field 'mTvSellCommunityTwo'"), 2131755859, "field 'mTvSellCommunityTwo'");
        // The button is kept in a local variable so that the same instance gets both the field
        // assignment and the click listener.
        View view = (View) finder.findRequiredView(source, 2131755856, "field 'mAddCommuniktyBtn' and method 'onTvHostCenterClicked'");
        target.mAddCommuniktyBtn = (TextView) finder.castView(view, 2131755856, "field 'mAddCommuniktyBtn'");
        view.setOnClickListener(new HostAddCommuniyCard$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mLtSellCommunity = null;
        target.mTvSellCommunityOne = null;
        target.mTvSellCommunityTwo = null;
        target.mAddCommuniktyBtn = null;
    }
}
