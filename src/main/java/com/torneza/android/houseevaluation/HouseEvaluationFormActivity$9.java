package com.torneza.android.houseevaluation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the total floor field: the text goes to the request and the history, and the reset button
 * follows whether anything is filled in.
 */
class HouseEvaluationFormActivity$9 implements TextWatcher {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$9(HouseEvaluationFormActivity activity) {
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
            try {
                activity.requestInfo.total_floor = text.isEmpty() ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                activity.requestInfo.total_floor = 0;
            }
        activity.history.historyHouseTotalFloor = text;
        activity.resetButton.setEnabled(activity.hasAnyInput());
    }
}
