/*
 * Subway line entry in the filter. Its children are the stations in stopList, its search
 * parameters are lineId and lineCode, and lineId is its identifying key.
 */
package com.cydetec.sh.android.bean;

import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class CitySubwayInfo extends BaseFilterConverterBean {

	public String baidu_subway_line_id;
	public boolean isChecked2;

	public String lineName; //线路名称
	public String lineCode; //线路代码
	public String lineId; //线路ID
	public List<CityStationInfo> stopList; //地铁站列表
	public String getShowName() {
		return lineName;
	}
	/**
	 * Returns stopList as a raw List of CityStationInfo; the result is null when no stop list was
	 * set.
	 */
	public List getNextItems() {
		return stopList;
	}

	@Override
	public HashMap<String, Object> getSearchHash() {
		HashMap<String, Object> hashMap=new HashMap<>();
		hashMap.put("lineId",lineId);
		hashMap.put("lineCode",lineCode);
		return hashMap;
	}
	@Override
	public String getSectionType() {
		// subway_line pairs with CityStationInfo's subway_stop to form the two levels of the
		// subway filter.
		return "subway_line";
	}

	@Override
	public String uniquelyIdentify() {
		return "lineId";
	}

	@Override
	public String uniquelyIdentifyValue() {
		return lineId;
	}
}
