/*
 * One house-viewing schedule entry: record ids, house count, community texts, agent, scheduled
 * times, cover and status, all as public serializable fields.
 */
package com.torneza.bean;

import java.io.Serializable;

public class SeeHouseScheduleBean implements Serializable {

	public String record_id;
	public String showing_record_id;
	public int house_count;
	public String[] community_info;
	public HouseAgentInfo agent_info;
	public long general_date;
	public int general_time ;
	public long schedule_start_time ;
	public long schedule_end_time ;
	public String cover_pic;
	public int status ;
	public String status_name;
}
