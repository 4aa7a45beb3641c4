/*
 * Presenter that loads a year for a community id, plus refresh.
 */
package com.torneza.android.asset.contract;

public interface CommunityYearContract$Presenter {
    void loadYear(String communityId);

    void refresh();
}
