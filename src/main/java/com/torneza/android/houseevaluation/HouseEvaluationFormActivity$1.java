/*
 * Tag click listener for the feature tag layout: it returns true for every click and does nothing
 * with the view, position or parent.
 */
package com.torneza.android.houseevaluation;

import android.view.View;

import com.torneza.view.flowlayout.FlowLayout;
import com.torneza.view.flowlayout.TagFlowLayout;

class HouseEvaluationFormActivity$1 implements TagFlowLayout.OnTagClickListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$1(HouseEvaluationFormActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }
}
