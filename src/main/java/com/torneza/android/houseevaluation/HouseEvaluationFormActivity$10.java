/*
 * Focus listener set on the total floor field: when it loses focus with both floor fields filled
 * and the total lower than the floor, it shows the floor error toast and empties the total floor
 * field.
 */
package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$10 implements View.OnFocusChangeListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$10(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        activity = houseEvaluationFormActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean noFocus = !hasFocus;

        // For example, floor 12 and total 8 gives 8 < 12, so the total is cleared; equal values
        // pass.
        if (noFocus && !TextUtils.isEmpty(activity.floorEdit.getText().toString()) && !TextUtils.isEmpty(activity.totalFloorEdit.getText().toString())) {
            if (Integer.valueOf(activity.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(activity.floorEdit.getText().toString()).intValue()) {
                ToastUtil.showToast(R.string.new_evaluation_floor_error);
                activity.totalFloorEdit.setText("");
            }
        }
    }
}
