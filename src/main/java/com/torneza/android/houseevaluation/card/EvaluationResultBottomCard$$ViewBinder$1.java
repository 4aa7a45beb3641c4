/*
 * Forwards clicks on the bottom card's subscribe row to the card's onClickSubcribeEval, after the
 * debouncing base class has filtered out rapid repeat clicks.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluationResultBottomCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final EvaluationResultBottomCard$$ViewBinder binder;
    final EvaluationResultBottomCard target;

    EvaluationResultBottomCard$$ViewBinder$1(EvaluationResultBottomCard$$ViewBinder binder, EvaluationResultBottomCard evaluationResultBottomCard) {
        this.binder = binder;
        this.target = evaluationResultBottomCard;
    }

    @Override
    public void doClick(View p0) {
        // The card alone decides what happens next, and the clicked view is not consulted.
        this.target.onClickSubcribeEval();
    }
}
