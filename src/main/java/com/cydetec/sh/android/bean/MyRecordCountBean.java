package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * Every count starts at 0 and credit_balance at 0.0 until filled. house_see_count and
 * house_see_count_v2 are separate fields.
 */
public class MyRecordCountBean extends BaseResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public double credit_balance;//信用金余额
	public int favorCount;//二手房收藏数量
	public int favorPropertyCount;//小区关注数量
	public int favorRentCount;//租房收藏数量
	public int house_see_count;//我的二手房看房数量V1接口参数
	public int house_follow_count;//我的二手房关注数
	public int lookedCount;//租房看房数量 V1
	public int new_house_follow_count;//我的新房关注数
	public int ticket_count;//我的优惠券
	public int owner_delegation_count;//业主委托周期
	public int house_see_count_v2;//我的二手房看房数量V2参数,用于二手房看房记录
	public int community_follow_count;//小区关注数量用于小区关注统计
	
	
}
