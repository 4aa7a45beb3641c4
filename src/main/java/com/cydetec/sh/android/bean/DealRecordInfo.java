/*
 * Serializable record of one sale: its time, room and hall counts, area, and total and unit price.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class DealRecordInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String deal_time; // 销售时间
	public int room_num; // 室
	public int hall_num; // 厅
	public int blueprint_bedroom_num; // 户型室
	public int blueprint_hall_num; // 户型厅
	public double house_area; // 建筑面积
	public double total_price; // 成交总价
	public double unit_price; // 成交单价
}
