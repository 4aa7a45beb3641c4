/*
 * Bizcircle entry held in CityDistrictInfo.bizcircle. It carries a name, an id, a spelling and
 * coordinates, and plateSpelling is its identifying key.
 */
package com.cydetec.sh.android.bean;

import java.util.HashMap;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class CityRegionInfo extends BaseFilterConverterBean{
	public String bizcircle_quanpin; //板块简拼
	public String bizcircle_id; //板块ID
	public String bizcircle_name; //板块名称

	public String getShowName() {
		return bizcircle_name;
	}

	public double latitude;
	public double longitude;

	@Override
	public HashMap<String, Object> getSearchHash() {
		HashMap<String, Object> hashMap=new HashMap<>();
		hashMap.put("bizcircle_id",bizcircle_id);
		hashMap.put("plateSpelling",bizcircle_quanpin);
		hashMap.put("latitude",latitude);
		hashMap.put("longitude",longitude);
		return hashMap;
	}

	@Override
	public String getSectionType() {
		return "district_town";
	}

	@Override
	public String uniquelyIdentify() {
		return "plateSpelling";
	}

	@Override
	public String uniquelyIdentifyValue() {
		return bizcircle_quanpin;
	}
}
