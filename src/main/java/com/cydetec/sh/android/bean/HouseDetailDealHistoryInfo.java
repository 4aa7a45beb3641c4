/*
 * Serializable summary of a house's deal history: the last deal record and the total deal count.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseDetailDealHistoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public DealRecordInfo last_deal_info; // 上次成交信息
	public int total_deal_count; // 总成交次数
}
