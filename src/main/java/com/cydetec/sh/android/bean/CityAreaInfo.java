/*
 * Filter data for one city: its name, code, district list and subway line list.
 */
package com.cydetec.sh.android.bean;

import java.util.ArrayList;

public class CityAreaInfo {
	public String city_name; //城市名称
	public String cityCode; //城市代码
	public ArrayList<CityDistrictInfo> district; //区域列表
	public ArrayList<CitySubwayInfo> subwayList;
	
	/**
	 * Delegates to the district list's toString, so it throws NullPointerException when district
	 * is null.
	 */
	public String toString() {
		return district.toString();
	}
}
