package com.torneza.android.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class CalcRepaymentYearPopupWindow extends PopupWindow {
    public CalcRepaymentYearPopupWindow(Context context) {
        super(context);
    }
    public CalcRepaymentYearPopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setSelectedItem(int selectedItem) {
    }
    public void dismissWindow() {
    }
    public void setItemClickListener(BaseCalcPopupWindow.IPopupwindowItemClickListener itemClickListener) {
    }
    public void show(LinearLayout linearLayout, int value, int value2, int value3) {
    }
}
