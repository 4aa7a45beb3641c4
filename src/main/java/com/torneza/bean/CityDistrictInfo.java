/*
 * A city district with its bizcircle list. Equality compares district_id only, and two null ids
 * count as equal, so an instance built from an id alone matches a fully loaded one.
 */
package com.torneza.bean;

import com.cydetec.sh.android.bean.CityRegionInfo;
import android.support.annotation.NonNull;

import java.util.List;

public class CityDistrictInfo {
    public String district_id;
    public String district_name;
    public String quanpin;
    public List<CityRegionInfo> bizcircle; // 商圈

    public CityDistrictInfo() {

    }

    public CityDistrictInfo(String district_id) {
        this.district_id = district_id;
    }

    @Override
    public boolean equals(@NonNull Object o) {
        // If the argument is not a CityDistrictInfo, this falls back to identity comparison.
        return o instanceof CityDistrictInfo ? (this.district_id == null ? ((CityDistrictInfo) o).district_id == null
                : this.district_id.equals(((CityDistrictInfo) o).district_id)) : super
                .equals(o);
    }

}
