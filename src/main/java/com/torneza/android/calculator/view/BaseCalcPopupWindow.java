package com.torneza.android.calculator.view;

public class BaseCalcPopupWindow extends android.widget.PopupWindow {
    public java.lang.String contentView;
    public android.content.Context context;
    public int selectedPosition;

    public BaseCalcPopupWindow(android.content.Context p0) {
        super(p0);
    }
    public BaseCalcPopupWindow(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void selectItem(int p0) {
    }

    public interface IPopupwindowItemClickListener {
        void onItemClick(int p0, java.lang.String p1);
    }

    public interface PopupWindowDismissListener {
        void onDismiss();
    }
}
