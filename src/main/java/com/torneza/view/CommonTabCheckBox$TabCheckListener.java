package com.torneza.view;

/** Told which tab of a CommonTabCheckBox got checked. */
public interface CommonTabCheckBox$TabCheckListener {
    void onTabChecked(int tabIndex);
}
