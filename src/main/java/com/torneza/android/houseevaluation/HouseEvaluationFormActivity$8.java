package com.torneza.android.houseevaluation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the floor field: the text goes to the request and the history, and the reset button
 * follows whether anything is filled in.
 */
class HouseEvaluationFormActivity$8 implements TextWatcher {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$8(HouseEvaluationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
            activity.requestInfo.floor = text;
        activity.history.historyHouseFloor = text;
        activity.resetButton.setEnabled(activity.hasAnyInput());
    }
}
