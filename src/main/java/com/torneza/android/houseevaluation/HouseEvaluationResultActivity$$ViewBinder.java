/*
 * Looks up the activity's annotated views in a source by resource id, casts them into the three
 * view fields and attaches the two debounced click listeners. bind must run before any code reads
 * mCardSubscribe, mTvWantSale or mTvWantSubcribe. unbind clears those fields again, and the
 * listeners installed by bind call straight back into the same target.
 */
package com.torneza.android.houseevaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.asset.card.SubscribeEntryCard;

public class HouseEvaluationResultActivity$$ViewBinder<T extends HouseEvaluationResultActivity> implements ViewBinder<T> {
    public HouseEvaluationResultActivity$$ViewBinder() {
    }

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView takes a description string, which names the field or method the lookup
        // serves.
        target.mCardSubscribe = (SubscribeEntryCard) finder.castView((View)finder.findRequiredView(source, 2131755486, "field 'mCardSubscribe'"), 2131755486, "field 'mCardSubscribe'");
        target.mTvWantSale = (TextView) finder.castView((View)finder.findRequiredView(source, 2131755487, "field \'mTvWantSale\'"), 2131755487, "field \'mTvWantSale\'");
        View view;
        // A single lookup serves both the field and the click listener, so the cast field and the
        // listener end up on the same view.
        view = (View)finder.findRequiredView(source, 2131755488, "field \'mTvWantSubcribe\' and method \'onWantSubcribeClicked\'");
        target.mTvWantSubcribe = (TextView) finder.castView(view, 2131755488, "field \'mTvWantSubcribe\'");
        view.setOnClickListener(new HouseEvaluationResultActivity$$ViewBinder$1(this, target));
        ((View) finder.findRequiredView(source, 2131755208, "method \'onContactAgentClicked\'")).setOnClickListener(new HouseEvaluationResultActivity$$ViewBinder$2(this, target));
    }

    /**
     * Only the three fields are nulled here; the click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.mCardSubscribe = null;
        target.mTvWantSale = null;
        target.mTvWantSubcribe = null;
    }
}
