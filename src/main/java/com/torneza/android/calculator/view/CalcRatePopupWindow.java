package com.torneza.android.calculator.view;

public class CalcRatePopupWindow extends android.widget.PopupWindow {
    public CalcRatePopupWindow(android.content.Context p0) {
        super(p0);
    }
    public CalcRatePopupWindow(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void dismissWindow() {
    }
    public void setItemClickListener(com.torneza.android.calculator.view.BaseCalcPopupWindow.IPopupwindowItemClickListener p0) {
    }
    public void show(android.widget.LinearLayout p0, int p1, int p2, int p3) {
    }
    public void setSelectedItem(int p0) {
    }
    public void setButtonClickListener(com.torneza.android.calculator.view.CalcRatePopupWindow.IPopupwindowButtonClickListener p0) {
    }

    public interface IPopupwindowButtonClickListener {
        void onButtonClick(java.lang.String p0, double p1);
    }
}
