/*
 * Serializable trend data holding two deal counts, last-month info, and chart series for the
 * current and upper levels.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HousePriceTrend implements Serializable {
	private static final long serialVersionUID = 1L;
	public int house_deal_count;//楼盘在6个月内的成交套数
	public int house_source_count;//楼盘在过去1星期的在售套数
	public LastMonthInfo last_month_info;
	public HousePriceChartDatas currentLevel;
	public HousePriceChartDatas upLevel;
}
