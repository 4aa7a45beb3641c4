/*
 * Debounced click listener that forwards a tap to the activity's onContactAgentClicked. It keeps
 * the binder and the target activity it was built with, and the clicked view itself plays no part
 * in the call.
 */
package com.torneza.android.houseevaluation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseEvaluationResultActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final HouseEvaluationResultActivity$$ViewBinder binder;
    final HouseEvaluationResultActivity target;

    HouseEvaluationResultActivity$$ViewBinder$2(HouseEvaluationResultActivity$$ViewBinder binder, HouseEvaluationResultActivity houseEvaluationResultActivity) {
        this.binder = binder;
        this.target = houseEvaluationResultActivity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; only the stored target receives the call.
        this.target.onContactAgentClicked();
    }
}
