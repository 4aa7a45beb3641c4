/*
 * loadDefaultCommunities takes nothing, and loadNearbyCommunities takes a city id and a Baidu
 * BDLocation fix.
 */
package com.torneza.android.host.contract;

import com.baidu.location.BDLocation;

public interface SelectCommunityDefaultContract$Presenter {
        void loadDefaultCommunities();

        void loadNearbyCommunities(String cityId, BDLocation location);

    }
