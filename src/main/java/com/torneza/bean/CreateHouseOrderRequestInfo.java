/*
 * Request fields for creating an order: general_date is a long and general_time an int, and
 * general_house_code_list is one string rather than a list.
 */
package com.torneza.bean;

public class CreateHouseOrderRequestInfo {
	public int general_time;
	public String customer_name;
	public String customer_mobile;
	public long general_date;
	public String user_note;
	public String agent_ucid;
	public String city_id;
	public String general_house_code_list;
}
