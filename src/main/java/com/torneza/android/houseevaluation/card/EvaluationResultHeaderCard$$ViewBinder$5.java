package com.torneza.android.houseevaluation.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes taps on the trend tip to onClickEvalTips. As a DebouncingOnClickListener it drops a tap
 * that follows another too closely.
 */
class EvaluationResultHeaderCard$$ViewBinder$5 extends DebouncingOnClickListener {
    final EvaluationResultHeaderCard$$ViewBinder this$0;
    final EvaluationResultHeaderCard val$target;

    EvaluationResultHeaderCard$$ViewBinder$5(EvaluationResultHeaderCard$$ViewBinder this$0, EvaluationResultHeaderCard evaluationResultHeaderCard) {
        this.this$0 = this$0;
        this.val$target = evaluationResultHeaderCard;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onClickEvalTips();
    }
}
