/*
 * Pairs two DateHouseRankBean values, one for the day and one for the month.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class SupplyHouseTrend implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public DateHouseRankBean day;//今日以来的日期带排行的二手房
	
	public DateHouseRankBean month;//本月以来的日期二手房

}
