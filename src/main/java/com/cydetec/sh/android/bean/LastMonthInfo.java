/*
 * Carries one month's average unit price, keyed by year_month, with its month-on-month ratio and
 * an update time.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class LastMonthInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String year_month;
	public double avg_unit_price;
	public double chain_relative_ratio;
	public String update_time;
}
