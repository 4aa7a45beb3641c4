/*
 * Serializable single price change: a string time plus the old and new prices as doubles.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HousePriceChangeHistoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String change_time; // 改价时间
	public double old_price; // 修改前
	public double new_price; // 修改后
}
