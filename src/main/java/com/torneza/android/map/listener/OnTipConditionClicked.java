package com.torneza.android.map.listener;

public interface OnTipConditionClicked {
    default void onConditionClicked() {
    }
}
