/*
 * Forwards clicks on the header card's traditional-evaluation row to onClickTraditionalEval, after
 * the debouncing base class has filtered out repeat clicks.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluationResultHeaderCard$$ViewBinder$3 extends DebouncingOnClickListener {
    final EvaluationResultHeaderCard$$ViewBinder binder;
    final EvaluationResultHeaderCard target;

    EvaluationResultHeaderCard$$ViewBinder$3(EvaluationResultHeaderCard$$ViewBinder binder, EvaluationResultHeaderCard evaluationResultHeaderCard) {
        this.binder = binder;
        this.target = evaluationResultHeaderCard;
    }

    @Override
    public void doClick(View p0) {
        // That handler opens the evaluation form without checking for a loaded result.
        this.target.onClickTraditionalEval();
    }
}
