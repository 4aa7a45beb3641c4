package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseDetailProperty implements Serializable {
	public String propertyName; //小区名称
	public String cityCode; //城市代码
	public String districtSpelling; //城区简拼
	public String districtName; //城区名称
	public String plateSpelling; //板块简拼
	public String plateName; //板块名称
	public String propertyNo; //小区链接名称
	public double latitude; //小区纬度
	public double longitude; //小区经度
	public int saleTotal; //在售总价
	public int dealAvgPrice; //成交均价
	public float changeRate; //环比值%
	/**
	 * A float here, while CommunityProperty keeps referAvgPrice as an int.
	 */
	public float referAvgPrice; //参考均价
	public int completeYear; //建造年代
	public int propertyAge; //房龄,单位: 年
	public String propertyUsage; //房屋用途
	public String metroRemark; //交通和地铁信息
	public String schoolRemark; //学校信息
	public String hotImage; //小区热点，4sqm-92sqm，3室1厅...
	public String houseType; //小区建筑类型：板塔结合楼
	public String plateId; //板块ID
	public String allSpell; //新模块简拼
	/**
	 * Text, unlike dealAvgPrice and referAvgPrice, which are numbers.
	 */
	public String saleAvgPrice;//小区八八计划参考均价
}
