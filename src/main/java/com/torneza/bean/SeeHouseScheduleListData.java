/*
 * A list of viewing schedule entries with their total count.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class SeeHouseScheduleListData  implements Serializable{
	public int total_count;
	public List<SeeHouseScheduleBean> list;
}
