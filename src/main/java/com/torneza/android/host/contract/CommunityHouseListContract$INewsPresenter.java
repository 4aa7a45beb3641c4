/*
 * loadHouseList takes a village id and a house code, plus an integer page and an integer type.
 */
package com.torneza.android.host.contract;

public interface CommunityHouseListContract$INewsPresenter {
        void loadHouseList(String villageId, String houseCode, int page,
                           int type);

    }
