/*
 * Lets a filter panel read the community list's request and tell the list of filter changes and of
 * subway line and station picks, each tagged with a filter type.
 */
package com.torneza.itf;

import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.CommunityListRequestInfo;

/** The community list driven by its filter panel. */
public interface CommunityFilterListener {
    CommunityListRequestInfo getCommunityRequestInfo();

    void onCommunityFilterChanged();

    void onCommunitySubwayLineSelected(int filterType, CitySubwayInfo info);

    void onCommunitySubwayStationSelected(int filterType, int position, CitySubwayInfo info);
}
