/*
 * Serializable pair of int showing counts, one total and one for the last month, with no record
 * list.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseGuideSeenRecordInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int total_see_count; // 总看房数量
	public int last_month_see_count; // 最近一个月的看房量
}
