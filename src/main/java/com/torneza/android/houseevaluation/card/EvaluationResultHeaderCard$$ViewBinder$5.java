/*
 * Forwards clicks on the header card's trend tip view to onClickEvalTips, after the debouncing
 * base class has filtered out repeat clicks.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluationResultHeaderCard$$ViewBinder$5 extends DebouncingOnClickListener {
    final EvaluationResultHeaderCard$$ViewBinder binder;
    final EvaluationResultHeaderCard target;

    EvaluationResultHeaderCard$$ViewBinder$5(EvaluationResultHeaderCard$$ViewBinder binder, EvaluationResultHeaderCard evaluationResultHeaderCard) {
        this.binder = binder;
        this.target = evaluationResultHeaderCard;
    }

    @Override
    public void doClick(View p0) {
        // The card shows its deviation dialog only when an evaluation result has been set.
        this.target.onClickEvalTips();
    }
}
