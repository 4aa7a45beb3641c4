/*
 * One pushed item about a house or a community. The int type selects the kind from the constants
 * declared here. getPushType maps type to a string category, and getDynamicType refines house
 * pushes using isIncrease and content. putAway and display drive the two isHouse checks.
 */
package com.cydetec.sh.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PushCommunityHouseResult implements Serializable {
	
	// 变化是百分比
	public double priceChangeRate;
	public double floatRate;
	public int id;
	public String houseSellId;
	public String title; // 推送标题
   	public static final int HOUSES = 1;//房源
   	public static final int COMMUNITY = 2;//小区
	public static final int NOT_SUPPORT = -1;//未支持的推送类型
   	public static final int TRADE = 3;//已签约
   	public static final int STOP_SELL = 4;//下架
   	public static final int SELECTED = 5;//精选
   	public static final int HOUSE_LOOK = 10;//带看
	public static final int PRICE_CHANGE_ASC = 11;//价格上涨
	public static final int PRICE_CHANGE_DESC = 12;//价格下跌
    public int showPrice;
	
	public int type;//小区、二手房推送 公共字段 1_求购推送、2_小区推送、3_房源满足求购条件推送、4_下架房源推送、5_精选房源推送   push_data_type
	public double acreage;//面积
	public String propertyName;//小区名称
	public int putAway;//1: 在售  2: 成交  4带看  7下架
	public int display;//房源是否显示(0:隐藏 1 显示)  属性
	public String mainPhotoUrl;//主图
	public int room;//房间数
	public int hall;//厅

	public int isIncrease;  //是否上涨 0 无关 ， 1 涨 ，-1 减
	public String createTime;//创建时间

	//带看
	public int showType = 0;
	public String content;
	public String showTime;
	/**
	 * Counts the house as off sale when either putAway or display is 0.
	 */
	public boolean isHouseStopSell() {
		return  putAway == 0 || display == 0;
	}
	public boolean isDynamicTrade() {
		return  TRADE == type;
	}
	public boolean isDynamicStopSell() {
		return  STOP_SELL == type;
	}
	/**
	 * Requires both putAway 2 and display 1.
	 */
	public boolean isHouseTrade() {
		return putAway == 2 && display == 1;
	}
	/**
	 * HOUSES, STOP_SELL and TRADE give "house"; COMMUNITY gives "property"; SELECTED gives
	 * "selected". Any other type, such as HOUSE_LOOK or NOT_SUPPORT, also falls back to "house".
	 */
	public String getPushType(){
		switch (type){
			case HOUSES:
			case STOP_SELL:
			case TRADE:
				return "house";
			case COMMUNITY:
				return "property";
			case SELECTED:
				return "selected";
		}
		return "house";
	}

	/**
	 * 动态类型
	 * @return
	 */
	public int getDynamicType() {
		// Only a HOUSES push is refined. isIncrease 1 gives PRICE_CHANGE_ASC and -1 gives
		// PRICE_CHANGE_DESC. Otherwise non-empty content gives HOUSE_LOOK, and if none of these
		// hold the result stays -1. Any other type is returned unchanged, so type 3 returns TRADE.
		int pushType = -1;
		if (type == HOUSES){
			if (isIncrease == 1){  //price up
				pushType = PRICE_CHANGE_ASC;
			}else if (isIncrease == -1){  //price down
				pushType = PRICE_CHANGE_DESC;
			} else if (!TextUtils.isEmpty(content)){
				pushType = HOUSE_LOOK;
			}
		} else {
			pushType = type;
		}
		return pushType;
	}

	//成交，下架共用内容
	public List<HouseAgentInfo> agents;

}
