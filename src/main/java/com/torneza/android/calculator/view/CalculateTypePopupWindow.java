package com.torneza.android.calculator.view;

import android.content.Context;

import com.torneza.android.R;

import java.util.Arrays;

/** The ways to calculate: from the house's total price, or from the loan's total. */
public class CalculateTypePopupWindow extends BaseCalcPopupWindow {

    public CalculateTypePopupWindow(Context context, int resLayout) {
        super(context, resLayout);
        setItems(R.id.lv_calc_popup, Arrays.asList(context.getString(R.string.house_total_price_house_price),
                context.getString(R.string.calc_type_loan_total)));
    }
}
