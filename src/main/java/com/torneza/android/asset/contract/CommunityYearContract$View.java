/*
 * View callbacks that show a community year string or an empty state.
 */
package com.torneza.android.asset.contract;

public interface CommunityYearContract$View {
    void showYear(String year);

    void showEmpty();
}
