/*
 * City data with its districts and subway lines; toString prints only the district list, or an
 * empty string when that list is null.
 */
package com.torneza.bean;

import java.util.List;

public class CityAreaInfo {
    public String city_id;
    public String city_name;
    public List<CityDistrictInfo> district; // 区域
    public List<CitySubwayInfo> subway_line; // 地铁线路信息

    @Override
    public String toString() {
        return district != null ? district.toString() : "";
    }

}
