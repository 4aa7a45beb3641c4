/*
 * Serializable record of one agent's showings of a house. lookCount and lookTime are strings,
 * while status, positionId and display are ints.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseGuideSeenHistoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatar; // 经纪人头像
	public String userName; // 经纪人名称
	public String phone; // 经纪人手机
	public String lookCount; // 同行记录数量
	public String lookTime; // 最后记录时间
	public String lookTimeString; // 带文字的最后记录时间
	public String userCode; // 经纪人ID
	public int status;//1可用
	public int positionId;
	public int display;//1为显示，其他不显示
}
