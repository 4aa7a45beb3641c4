/*
 * Holds same-layout deals: a TradedHouseDataInfo list, plus total and more-data values kept as
 * strings rather than ints.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二手房交易详情-同户型售卖
 */
public class TradedSameFrameInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String total_count;
	public String has_more_data;
	public List<TradedHouseDataInfo> list;
}
