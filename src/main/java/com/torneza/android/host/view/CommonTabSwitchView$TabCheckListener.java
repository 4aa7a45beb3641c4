/*
 * Listener whose tab-check callback takes an int and does nothing by default.
 */
package com.torneza.android.host.view;

public interface CommonTabSwitchView$TabCheckListener {
    default void onTabChecked(int value) {
    }
}
