package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$10 implements View.OnFocusChangeListener {

    final HouseEvaluationFormActivity rr;

    HouseEvaluationFormActivity$10(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        rr = houseEvaluationFormActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs when the total-floor field loses focus. If both fields hold numbers and total <
        // floor, e.g. total 5 and floor 8, it shows a toast and clears the total.
        boolean noFocus = !hasFocus;

        if (noFocus && !TextUtils.isEmpty(rr.floorEdit.getText().toString()) && !TextUtils.isEmpty(rr.totalFloorEdit.getText().toString())) {
            if (Integer.valueOf(rr.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(rr.floorEdit.getText().toString()).intValue()) {
                ToastUtil.showToast(R.string.new_evaluation_floor_error);
                rr.totalFloorEdit.setText("");
            }
        }
    }
}
