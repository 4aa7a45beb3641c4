/*
 * Focus listener on the area field: when it loses focus holding numeric text whose float value is
 * exactly zero, it shows the area error toast and empties the field.
 */
package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$12 implements View.OnFocusChangeListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$12(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        activity = houseEvaluationFormActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean noFocus = !hasFocus;

        // For example, "0.00" parses to 0f and is cleared, while "0.5" is kept.
        if (noFocus && !TextUtils.isEmpty(activity.areaEdit.getText().toString())
                && Tools.isNumeric(activity.areaEdit.getText().toString()) && 0.00f == Float.valueOf(activity.areaEdit.getText().toString())) {
            ToastUtil.showToast(R.string.main_new_search_area_error);
            activity.areaEdit.setText("");
        }
    }
}
