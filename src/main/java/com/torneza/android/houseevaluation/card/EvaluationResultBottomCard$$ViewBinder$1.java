package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes taps on the subscribe row to onClickSubcribeEval. As a DebouncingOnClickListener it drops
 * a tap that follows another too closely.
 */
class EvaluationResultBottomCard$$ViewBinder$1 extends DebouncingOnClickListener {
    final EvaluationResultBottomCard$$ViewBinder this$0;
    final EvaluationResultBottomCard val$target;

    EvaluationResultBottomCard$$ViewBinder$1(EvaluationResultBottomCard$$ViewBinder this$0, EvaluationResultBottomCard evaluationResultBottomCard) {
        this.this$0 = this$0;
        this.val$target = evaluationResultBottomCard;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onClickSubcribeEval();
    }
}
