/*
 * Binds the community list's filter to its hosting screen: when attached to a context that
 * implements CommunityFilterListener, it sets the inherited filterChangeListener to an adapter
 * that maps each generic FilterListener call onto the host's community-specific method.
 */
package com.torneza.android.community.old.fragment;

import android.content.Context;

import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.itf.CommunityFilterListener;
import com.torneza.itf.FilterListener;

/**
 * The filter bar of the community list: the community list filter, driven by the search box. It
 * edits the list's request (getCommunityRequestInfo) and tells the list of each change.
 */
public class CommunityFilterFragment extends CommunityListFilterFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves filterChangeListener untouched by this method.
        if (context instanceof CommunityFilterListener) {
            final CommunityFilterListener list = (CommunityFilterListener) context;
            filterChangeListener = new FilterListener() {
                @Override
                public HouseListRequestInfo getRequestInfo() {
                    // The request is fetched from the host on each call rather than cached, so the
                    // filter always edits the host's current request.
                    return list.getCommunityRequestInfo();
                }

                @Override
                public void onFilterChanged() {
                    list.onCommunityFilterChanged();
                }

                @Override
                public void onSubwayLineSelected(int index, CitySubwayInfo subwayInfo) {
                    // Passes the fragment's filterType with the subway info; the line index
                    // argument is not forwarded.
                    list.onCommunitySubwayLineSelected(filterType, subwayInfo);
                }

                @Override
                public void onSubwayStationSelected(int lineIndex, int stationIndex, CitySubwayInfo subwayInfo) {
                    list.onCommunitySubwayStationSelected(filterType, stationIndex, subwayInfo);
                }
            };
        }
    }
}
