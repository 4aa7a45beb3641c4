package com.torneza.android.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class CalcRatePopupWindow extends PopupWindow {
    public CalcRatePopupWindow(Context context) {
        super(context);
    }
    public CalcRatePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void dismissWindow() {
    }
    public void setItemClickListener(BaseCalcPopupWindow.IPopupwindowItemClickListener itemClickListener) {
    }
    public void show(LinearLayout linearLayout, int value, int value2, int value3) {
    }
    public void setSelectedItem(int selectedItem) {
    }
    public void setButtonClickListener(CalcRatePopupWindow.IPopupwindowButtonClickListener buttonClickListener) {
    }

    public interface IPopupwindowButtonClickListener {
        void onButtonClick(String value, double value2);
    }
}
