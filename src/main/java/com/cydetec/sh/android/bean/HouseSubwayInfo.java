/*
 * Serializable link from a house to one nearby subway station: an int walking distance, plus the
 * station and line names and ids as strings.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseSubwayInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int distance; // 步行到站距离
	public String station_name; // 景安路站
	public String line_name; // 地铁9号线
	public String subway_station_id; // 1001
	public String subway_line_id; // 90
	public String subway_line_name; // 9号线
	public String subway_station_name; // 景安路
}
