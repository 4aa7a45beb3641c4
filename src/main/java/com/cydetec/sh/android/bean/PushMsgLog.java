package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One message-log entry: pushed house items, an update time, map search fields, and a hasMoreData
 * flag that starts false.
 */
public class PushMsgLog implements Serializable{
	public List<PushCommunityHouseResult> houseList;
	public String updateTime;//时间
	public String searchUrl; // 地图跳转使用的   searchUrl
	public String searchName;// 地图跳转使用的   searchName

	public boolean hasMoreData = false;
}
