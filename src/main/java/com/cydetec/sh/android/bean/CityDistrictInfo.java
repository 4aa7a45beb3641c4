/*
 * District entry in a two-level area filter. getShowName returns district_name, and getNextItems
 * returns the bizcircle entries below it. The search parameters carry the id, the spelling and the
 * coordinates, and districtSpelling serves as the identifying key.
 */
package com.cydetec.sh.android.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class CityDistrictInfo extends BaseFilterConverterBean {
	public boolean isCheckd2=false;
	public boolean isCheckd=false;
	public double latitude;
	public double longitude;
	public String district_quanpin; //区域简拼
	public String district_id; //区域ID
	public String district_name; //区域名称
	public ArrayList<CityRegionInfo> bizcircle; //板块列表

	public String getShowName() {
		return district_name;
	}

	/**
	 * Returns bizcircle as a raw List of CityRegionInfo; the result is null when no bizcircle list
	 * was set.
	 */
	public List getNextItems() {
		return bizcircle;
	}

	@Override
	public HashMap<String, Object> getSearchHash() {
		HashMap<String, Object> hashMap=new HashMap<>();
		hashMap.put("district_id",district_id);
		hashMap.put("districtSpelling",district_quanpin);
		hashMap.put("latitude",latitude);
		hashMap.put("longitude",longitude);
		return hashMap;
	}
	@Override
	public String getSectionType() {
		return "district_zone";
	}

	/**
	 * Names the key whose value uniquelyIdentifyValue returns. getSearchHash puts the same key,
	 * districtSpelling, into the map, so the identifying value is also sent as a search parameter.
	 */
	@Override
	public String uniquelyIdentify() {
		return "districtSpelling";
	}

	@Override
	public String uniquelyIdentifyValue() {
		return district_quanpin;
	}
}
