package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 二手房交易详情
 */
public class TradedHouseDetail extends BaseResultInfo implements Serializable {
	/**
	 * The fixed id keeps serialized copies compatible when fields change.
	 */
	private static final long serialVersionUID = 1L;

	public int is_followed;

    //标题
	public String title;

    //成交日期
	public String sign_date;

    //成交时间戳
	public long sign_timestamp;

    //成交价格
	public double sign_price;

    //成交单价
	public double unit_price;

    //房源编号
	public String house_code;

    //面积
	public double area;

    //厅室
	public String kv_house_type;

    //楼层
	public String floor_state;

    //建筑年代
	public String building_finish_year;

    //小区id
	public String community_id;

    //小区名
	public String community_name;

    //区名
	public String district_name;

    //区id
	public String district_id;

    //数据来源
	public String sign_source;

    //朝向
	public String orientation;

    //装修
	public String decoration;

    //楼型
	public String building_type;

	public String frame_id;

    //片区
	public String bizcircle_id;

    //片区名
	public String bizcircle_name;

    //室数
	public int blueprint_bedroom_num;

    //厅数
	public int blueprint_hall_num;

    //城市id
	public String city_id;

	public HouseAgentInfo agent;
	public List<HouseImageInfo> picture_list;

	/**
	 * The three same-deal blocks hold has_more_data and total_count as Strings, unlike the int
	 * fields of TradedHouseDataList.
	 */
	public TradedSameCommunityInfo same_community_deal; // "同小区卖出" : { }

	public TradedSameFrameInfo same_frame_deal; // "同户型卖出" : { }

	public TradedSameRegionInfo same_bizcircle_deal; // "同片区卖出" : { }

}
