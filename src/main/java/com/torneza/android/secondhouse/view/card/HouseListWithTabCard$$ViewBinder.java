/*
 * Binds a HouseListWithTabCard's views and two colors from a source view, and releases them on
 * unbind. bind looks up each required view by its integer id, casts it into the matching target
 * field, then reads two colors from the context's resources. unbind nulls only the ten view
 * fields.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseListWithTabCard$$ViewBinder<T extends HouseListWithTabCard> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One reusable holder: each lookup overwrites it before its cast, so every find and cast
        // pair must stay together and in this order.
        View view;
        // findRequiredView throws when no view has the id, and the description string names the
        // field in the message. castView casts the found view to the field's declared type.
        view = finder.findRequiredView(source, 2131756883, "field 'mLayoutTitle'");
        target.mLayoutTitle = finder.castView(view, 2131756883, "field 'mLayoutTitle'");
        view = finder.findRequiredView(source, 2131756786, "field 'mCommunityTitle'");
        target.mCommunityTitle = finder.castView(view, 2131756786, "field 'mCommunityTitle'");
        view = finder.findRequiredView(source, 2131755882, "field 'mTitleMore'");
        target.mTitleMore = finder.castView(view, 2131755882, "field 'mTitleMore'");
        view = finder.findRequiredView(source, 2131755197, "field 'mTitle'");
        target.mTitle = finder.castView(view, 2131755197, "field 'mTitle'");
        view = finder.findRequiredView(source, 2131756001, "field 'mBtnSelling'");
        target.mBtnSelling = finder.castView(view, 2131756001, "field 'mBtnSelling'");
        view = finder.findRequiredView(source, 2131756002, "field 'mBtnRent'");
        target.mBtnRent = finder.castView(view, 2131756002, "field 'mBtnRent'");
        view = finder.findRequiredView(source, 2131755834, "field 'mBtnMore'");
        target.mBtnMore = finder.castView(view, 2131755834, "field 'mBtnMore'");
        view = finder.findRequiredView(source, 2131755684, "field 'mLayout'");
        target.mLayout = finder.castView(view, 2131755684, "field 'mLayout'");
        view = finder.findRequiredView(source, 2131756884, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, 2131756884, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, 2131755441, "field 'mLayoutContainer'");
        target.mLayoutContainer = finder.castView(view, 2131755441, "field 'mLayoutContainer'");
        // The colors are resolved once, at bind time, from the context behind source.
        Context context = finder.getContext(source);
        target.mColorSelected = context.getResources().getColor(2131623991);
        target.mColorNormal = context.getResources().getColor(2131624028);
    }

    @Override
    public void unbind(T target) {
        // The two color ints are primitives and are left as they are. Only view references are
        // released, so the target must not touch its views again until bind runs.
        target.mLayoutTitle = null;
        target.mCommunityTitle = null;
        target.mTitleMore = null;
        target.mTitle = null;
        target.mBtnSelling = null;
        target.mBtnRent = null;
        target.mBtnMore = null;
        target.mLayout = null;
        target.mRecyclerView = null;
        target.mLayoutContainer = null;
    }
}
