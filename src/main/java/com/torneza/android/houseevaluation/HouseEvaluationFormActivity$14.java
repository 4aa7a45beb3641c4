package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$14 implements TextView.OnEditorActionListener {

    final HouseEvaluationFormActivity rr;

    HouseEvaluationFormActivity$14(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        rr = houseEvaluationFormActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Total-floor field Done key: same check as the floor field. On total < floor, e.g. 5 < 8,
        // it clears the total floor.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(rr.floorEdit.getText().toString()) && !TextUtils.isEmpty(rr.totalFloorEdit.getText().toString())) {
                if (Integer.valueOf(rr.totalFloorEdit.getText().toString()).intValue() < Integer.valueOf(rr.floorEdit.getText().toString()).intValue()) {
                    ToastUtil.showToast(R.string.new_evaluation_floor_error);
                    rr.totalFloorEdit.setText("");
                }
            }
        }
        // Returning false leaves the Done action unconsumed, so the default handling still runs.
        return false;
    }
}
