/*
 * Binds OwnerSelectActivity's three view fields and wires each view to its click handler. bind
 * runs when ButterKnife.bind is called on the activity: it looks up each required view, casts it
 * into the matching field, and attaches one of the three debounced listeners. unbind only clears
 * the fields.
 */
package com.torneza.android.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OwnerSelectActivity$$ViewBinder<T extends OwnerSelectActivity> implements ViewBinder<T> {

    public OwnerSelectActivity$$ViewBinder() {
    }

    @Override
    public void bind(final Finder finder, final T target, Object obj) {
        View sellView;
        View addView;
        View closeView;
        // findRequiredView throws if no view with this id exists, naming the field and method in
        // the message.
        sellView = (View) finder.findRequiredView(obj, 2131755599, "field 'mTvGotoSell' and method 'goToSell'");
        // castView fails with the field description if the view is not a TextView.
        target.mTvGotoSell = (TextView) finder.castView(sellView, 2131755599, "field 'mTvGotoSell'");
        sellView.setOnClickListener(new OwnerSelectActivity$$ViewBinder$1(this, target));
        addView = (View) finder.findRequiredView(obj, 2131755603, "field 'mTvGotoAdd' and method 'goToAdd'");
        target.mTvGotoAdd = (TextView) finder.castView(addView, 2131755603, "field 'mTvGotoAdd'");
        addView.setOnClickListener(new OwnerSelectActivity$$ViewBinder$2(this, target));
        closeView = (View) finder.findRequiredView(obj, 2131755604, "field 'mImgClose' and method 'closeOwnerActivity'");
        target.mImgClose = (ImageView) finder.castView(closeView, 2131755604, "field 'mImgClose'");
        closeView.setOnClickListener(new OwnerSelectActivity$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(final T target) {
        // Listeners set in bind stay on the views; only the field references are cleared.
        target.mTvGotoSell = null;
        target.mTvGotoAdd = null;
        target.mImgClose = null;
    }
}
