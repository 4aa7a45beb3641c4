/*
 * Three callbacks with no arguments or results: disable an action, enable it, report all selected.
 */
package com.torneza.android.secondhouse.interf;

public interface HouseCompareAddCallBack {
    void disableAction();
    void enableAction();
    void onAllSelected();
}
