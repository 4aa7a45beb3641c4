package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$11 implements View.OnFocusChangeListener {

    final HouseEvaluationFormActivity rr;

    HouseEvaluationFormActivity$11(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        rr = houseEvaluationFormActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs when the floor field loses focus and applies the same check. On a mismatch it
        // clears the total floor, not the floor just edited.
        boolean noFocus = !hasFocus;

        if (noFocus && !TextUtils.isEmpty(rr.floorEdit.getText().toString()) && !TextUtils.isEmpty(rr.totalFloorEdit.getText().toString())) {
            if (Integer.valueOf(rr.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(rr.floorEdit.getText().toString()).intValue()) {
                ToastUtil.showToast(R.string.new_evaluation_floor_error);
                rr.totalFloorEdit.setText("");
            }
        }
    }
}
