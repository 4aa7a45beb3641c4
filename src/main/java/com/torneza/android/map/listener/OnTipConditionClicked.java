package com.torneza.android.map.listener;

public interface OnTipConditionClicked {
    default void onConditionClicked() {
        onTipConditionClicked();
    }

    /** What the screen does on a tap on the tip's filter condition. */
    default void onTipConditionClicked() {
    }
}
