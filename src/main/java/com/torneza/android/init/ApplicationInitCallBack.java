package com.torneza.android.init;

import com.torneza.middlewarelibrary.bean.CityInfo;

import java.util.List;

/**
 * What {@link ApplicationInit} hands back to the Application while it starts.
 */
public interface ApplicationInitCallBack {
    /** The list of open cities, in the order of the city configuration. */
    void setCityData(List<CityInfo> cityData);
}
