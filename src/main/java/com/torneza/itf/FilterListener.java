package com.torneza.itf;

import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.HouseListRequestInfo;

/**
 * A house list driven by a filter panel: the panel reads and edits the list's request and tells
 * it when the filter changed or a subway line or station was picked.
 */
public interface FilterListener {
    HouseListRequestInfo getRequestInfo();

    void onFilterChanged();

    default void onSubwayLineSelected(int index, CitySubwayInfo subwayInfo) {
    }

    void onSubwayStationSelected(int lineIndex, int stationIndex, CitySubwayInfo subwayInfo);
}
