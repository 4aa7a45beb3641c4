/*
 * Fills the base popup's list with 30 term rows, each built from a formatted string resource.
 */
package com.torneza.android.calculator.view;

import android.content.Context;

import com.torneza.android.R;

import java.util.ArrayList;
import java.util.List;

/** The loan's term: position p is p + 1 years, up to 30. */
public class CalcRepaymentYearPopupWindow extends BaseCalcPopupWindow {

    public CalcRepaymentYearPopupWindow(Context context, int resLayout) {
        super(context, resLayout);
        List<String> texts = new ArrayList<>();
        for (int years = 1; years <= 30; years++) {
            // The resource text must take one integer argument; a placeholder that can't take an
            // int, such as %f, makes String.format throw.
            texts.add(String.format(context.getString(R.string.loan_period_years), years));
        }
        setItems(R.id.lv_calc_popup, texts);
    }
}
