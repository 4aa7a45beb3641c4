package com.torneza.android.calculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class BaseCalcPopupWindow extends PopupWindow {
    public View contentView;
    public Context context;
    public int selectedPosition;

    public BaseCalcPopupWindow(Context context) {
        super(context);
    }
    public BaseCalcPopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void selectItem(int value) {
    }

    public interface IPopupwindowItemClickListener {
        void onItemClick(int value, String value2);
    }

    public interface PopupWindowDismissListener {
        void onDismiss();
    }
}
