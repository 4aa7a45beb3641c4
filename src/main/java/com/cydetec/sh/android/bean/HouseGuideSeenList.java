/*
 * Groups several int showing tallies with the HouseGuideSeenHistoryInfo list; unlike its element
 * type, it is not Serializable.
 */
package com.cydetec.sh.android.bean;

import java.util.List;

public class HouseGuideSeenList {
	public int lookCount30; //30天同行记录数量
	public int lookCount7; //7天同行记录数量
	public int lookCount90; //90天同行记录数量
	public int total_see_count; //过去一年的同行记录数
	public int last_month_see_count; //过去一个月的同行记录数
	public List<HouseGuideSeenHistoryInfo> see_record_list; //同行记录列表
}
