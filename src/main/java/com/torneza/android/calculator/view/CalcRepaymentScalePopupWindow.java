package com.torneza.android.calculator.view;

import android.content.Context;

import com.torneza.android.R;

import java.util.ArrayList;
import java.util.List;

/** The loan's share of the house price, in tenths: position p is p + 2 tenths, up to 9. */
public class CalcRepaymentScalePopupWindow extends BaseCalcPopupWindow {

    public CalcRepaymentScalePopupWindow(Context context, int resLayout) {
        super(context, resLayout);
        List<String> texts = new ArrayList<>();
        for (int scale = 2; scale <= 9; scale++) {
            texts.add(String.format(context.getString(R.string.calc_loan_scale), scale));
        }
        setItems(R.id.lv_calc_popup, texts);
    }
}
