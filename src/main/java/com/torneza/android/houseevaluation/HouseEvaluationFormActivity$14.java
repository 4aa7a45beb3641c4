/*
 * Editor action listener on the total floor field: on the keyboard's Done action it compares total
 * floor with floor and, when the total is lower, shows the floor error and empties the total.
 */
package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$14 implements TextView.OnEditorActionListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$14(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        activity = houseEvaluationFormActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(activity.floorEdit.getText().toString()) && !TextUtils.isEmpty(activity.totalFloorEdit.getText().toString())) {
                // For example, floor 3 with total 2 is cleared, while floor 3 with total 3 is
                // kept.
                if (Integer.valueOf(activity.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(activity.floorEdit.getText().toString()).intValue()) {
                    ToastUtil.showToast(R.string.new_evaluation_floor_error);
                    activity.totalFloorEdit.setText("");
                }
            }
        }
        // False lets the default Done handling proceed.
        return false;
    }
}
