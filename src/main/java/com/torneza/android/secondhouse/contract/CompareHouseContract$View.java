/*
 * Declares one no-argument callback for showing a comparison result.
 */
package com.torneza.android.secondhouse.contract;

public interface CompareHouseContract$View {
    void showCompareResult();
}
