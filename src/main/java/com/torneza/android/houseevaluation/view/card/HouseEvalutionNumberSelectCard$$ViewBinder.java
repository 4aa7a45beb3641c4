/*
 * ButterKnife binder that looks up the card's required container view by id, stores it in
 * mLtContainer, and clears that field on unbind.
 */
package com.torneza.android.houseevaluation.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseEvalutionNumberSelectCard$$ViewBinder<T extends HouseEvalutionNumberSelectCard> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mLtContainer = finder.castView((View) finder.findRequiredView(source, 2131755872, "field 'mLtContainer'"), 2131755872, "field 'mLtContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mLtContainer = null;
    }
}
