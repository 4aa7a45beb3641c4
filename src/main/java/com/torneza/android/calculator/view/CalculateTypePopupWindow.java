package com.torneza.android.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class CalculateTypePopupWindow extends PopupWindow {
    public CalculateTypePopupWindow(Context context) {
        super(context);
    }
    public CalculateTypePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void dismissWindow() {
    }
    public void setItemClickListener(BaseCalcPopupWindow.IPopupwindowItemClickListener itemClickListener) {
    }
    public void setSelectedItem(int selectedItem) {
    }
    public void show(LinearLayout linearLayout, int value, int value2, int value3) {
    }
}
