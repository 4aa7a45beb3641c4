package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes taps on the traditional evaluation row to onClickTraditionalEval. As a
 * DebouncingOnClickListener it drops a rapid repeat tap.
 */
class EvaluationResultHeaderCard$$ViewBinder$3 extends DebouncingOnClickListener {
    final EvaluationResultHeaderCard$$ViewBinder this$0;
    final EvaluationResultHeaderCard val$target;

    EvaluationResultHeaderCard$$ViewBinder$3(EvaluationResultHeaderCard$$ViewBinder this$0, EvaluationResultHeaderCard evaluationResultHeaderCard) {
        this.this$0 = this$0;
        this.val$target = evaluationResultHeaderCard;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onClickTraditionalEval();
    }
}
