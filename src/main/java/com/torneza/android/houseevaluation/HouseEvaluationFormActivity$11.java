/*
 * Focus listener set on the floor field that runs the same floor-order check as the total floor
 * listener: on losing focus with both fields filled, a total below the floor gets a toast and is
 * cleared.
 */
package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$11 implements View.OnFocusChangeListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$11(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        activity = houseEvaluationFormActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean noFocus = !hasFocus;

        if (noFocus && !TextUtils.isEmpty(activity.floorEdit.getText().toString()) && !TextUtils.isEmpty(activity.totalFloorEdit.getText().toString())) {
            if (Integer.valueOf(activity.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(activity.floorEdit.getText().toString()).intValue()) {
                ToastUtil.showToast(R.string.new_evaluation_floor_error);
                // The total floor is the field emptied, even though this listener watches the
                // floor field.
                activity.totalFloorEdit.setText("");
            }
        }
    }
}
