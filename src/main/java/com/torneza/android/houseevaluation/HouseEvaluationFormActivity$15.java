/*
 * Editor action listener on the area field: on the keyboard's Done action it rejects numeric area
 * text equal to zero with a toast and empties the field.
 */
package com.torneza.android.houseevaluation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

class HouseEvaluationFormActivity$15 implements TextView.OnEditorActionListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$15(HouseEvaluationFormActivity houseEvaluationFormActivity) {
        activity = houseEvaluationFormActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty text and text that Tools.isNumeric rejects are left as they are.
            if (!TextUtils.isEmpty(activity.areaEdit.getText().toString()) && Tools.isNumeric(activity.areaEdit.getText().toString()) && 0.00f == Float.valueOf(activity.areaEdit.getText().toString())) {

                ToastUtil.showToast(R.string.main_new_search_area_error);
                activity.areaEdit.setText("");
            }
        }
        // Returning false keeps the default Done handling.
        return false;
    }
}
