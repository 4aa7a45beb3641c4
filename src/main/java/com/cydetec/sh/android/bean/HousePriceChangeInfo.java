/*
 * Serializable price-change summary: total and last-month counts with the list of
 * HousePriceChangeHistoryInfo records.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class HousePriceChangeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int total_count; // 总改价数量
	public int last_month_count; // 近一个月改价数量
	public List<HousePriceChangeHistoryInfo> list; // 改价记录列表
}
