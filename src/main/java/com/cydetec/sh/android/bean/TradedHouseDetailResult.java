/*
 * Detail of one traded house: the house data, community and plate sale figures, pictures and the
 * agent.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼盘某个房源的交易的详情信息
 */
public class TradedHouseDetailResult extends BaseResultInfo implements Serializable {

	public Sold sold; // "房源信息" : { }

	public PropertySold propertySold; // "楼盘交易信息" : { }

	public PropertySold plateSold; // "商圈交易信息" : { }

	public ArrayList<HouseImageInfo> picList;

	public HouseAgentInfo agent; // "经纪人信息" : { }

	public ArrayList<String> getPicList(){
		// Builds a new list of fullPhotoUrl strings, in picture order, on each call; a null
		// picList gives an empty list.
		ArrayList<String> list = new ArrayList<String>();
		if(picList!=null){
			for(HouseImageInfo item : picList){
				list.add(item.fullPhotoUrl);
			}
		}
		return list;
	}
}
