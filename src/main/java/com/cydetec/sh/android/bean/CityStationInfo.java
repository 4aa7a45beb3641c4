/*
 * Subway station entry, held in CitySubwayInfo.stopList. Its name is stopName and its identifying
 * key is stopId.
 */
package com.cydetec.sh.android.bean;

import java.util.HashMap;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class CityStationInfo extends BaseFilterConverterBean {
	public String stopName; //站名
	public String stopCode; //站代码
	public double latitude;
	public double longitude;
	public String stopId; //站ID
	public String lineId; //线路ID
	public String subway_station_id; //地铁站ID
	public String getShowName() {
		return stopName;
	}

	@Override
	public HashMap<String, Object> getSearchHash() {
		HashMap<String, Object> hashMap=new HashMap<>();
		hashMap.put("stopId",stopId);
		hashMap.put("stopCode",stopCode);
		return hashMap;
	}

	@Override
	public String getSectionType() {
		return "subway_stop";
	}

	/**
	 * stopId is both the identifying key and a search parameter, so two stations with equal stopId
	 * give the same identity pair.
	 */
	@Override
	public String uniquelyIdentify() {
		return "stopId";
	}

	@Override
	public String uniquelyIdentifyValue() {
		return stopId;
	}
}
