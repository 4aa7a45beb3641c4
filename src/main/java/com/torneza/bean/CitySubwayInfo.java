/*
 * Subway line with its stations and coordinates; two lines are equal only when this line's id is
 * non-null and matches the other line's id.
 */
package com.torneza.bean;

import java.util.List;

/**
 * 地铁模块的数据类
 */
public class CitySubwayInfo {
    public String subway_line_id;
    public String subway_line_name;
    public String baidu_subway_line_id; // 百度对应的id
    public double longitude; // 经度
    public double latitude; // 纬度
    public List<CityStationInfo> station; // 地铁站

    public CitySubwayInfo() {

    }

    public CitySubwayInfo(String subway_line_id) {
        this.subway_line_id = subway_line_id;
    }

    @Override
    public boolean equals(Object o) {
        // A null id matches nothing, not even the same object; CityDistrictInfo instead treats two
        // null ids as equal.
        if (o == null || subway_line_id == null) {
            return false;
        }
        // If the argument is of another type, this falls back to identity comparison.
        return o instanceof CitySubwayInfo ? this.subway_line_id.equals(((CitySubwayInfo) o).subway_line_id) : super
                .equals(o);
    }

}
