/*
 * Builds a rate-picking popup from LoanRateInfo descriptions. It reuses BaseCalcPopupWindow's list
 * for picking a rate from the table and adds a confirm action for a rate the user types in.
 */
package com.torneza.android.calculator.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cydetec.common.utils.math.DecimalUtil;
import com.torneza.android.R;
import com.torneza.android.calculator.model.LoanRateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The table rates of one kind of loan, and a field for a rate of one's own in percent: its button
 * hands the typed rate as a decimal with its percent text.
 */
public class CalcRatePopupWindow extends BaseCalcPopupWindow {

    /**
     * Receives typed rates only; picks from the list go to the base class's item click listener
     * instead.
     */
    private IPopupwindowButtonClickListener buttonClickListener;

    public CalcRatePopupWindow(Context context, int resLayout, List<LoanRateInfo> rates) {
        super(context, resLayout);
        List<String> texts = new ArrayList<>();
        // A null rate list gives an empty row list instead of a crash.
        if (rates != null) {
            for (LoanRateInfo rate : rates) {
                texts.add(rate.desc);
            }
        }
        // Rows are added in the order of rates, so a picked position p refers to rates.get(p).
        setItems(R.id.lv_calc_popup, texts);
        final EditText rateEdit = (EditText) contentView.findViewById(R.id.et_custom_rate);
        contentView.findViewById(R.id.tv_custom_rate_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, typing 4.9 gives percent 4.9 and value 0.049. The listener receives
                // that decimal together with the text DecimalUtil.decimalToPercent makes from it.
                double percent = DecimalUtil.stringToDouble(rateEdit.getText().toString().trim());
                // Zero, negative input or a missing listener does nothing. The popup stays open in
                // every case, because nothing here dismisses it.
                if (percent > 0 && buttonClickListener != null) {
                    double value = percent / 100;
                    buttonClickListener.onButtonClick(DecimalUtil.decimalToPercent(value, 2), value);
                }
            }
        });
    }

    public void setButtonClickListener(CalcRatePopupWindow.IPopupwindowButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface IPopupwindowButtonClickListener {
        void onButtonClick(String value, double value2);
    }
}
