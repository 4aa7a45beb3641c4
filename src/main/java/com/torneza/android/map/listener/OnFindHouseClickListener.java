/*
 * Callbacks for two taps; onTabChecked defaults to doing nothing.
 */
package com.torneza.android.map.listener;


public interface OnFindHouseClickListener {
    void onFindHouseClick();
    void onTipConditionClicked();
    default void onTabChecked(int value) {
    }
}
