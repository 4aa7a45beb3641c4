/*
 * One callback, showHouseList, which receives a whole HouseListResult to display.
 */
package com.torneza.android.host.contract;

import com.torneza.bean.HouseListResult;

public interface CommunityHouseListContract$INewsView {
        void showHouseList(
                HouseListResult houseListResult);
    }
