package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the id is computed from the class shape and
 * changes whenever fields change.
 */
public class Sold implements Serializable {

	/**
	 * 房源id
	 */
	public String houseSellId;

	/**
	 * 是否拍照
	 */
	public String allowedPhoto;

	/**
	 * 楼盘均价
	 */
	public int saleAvgPrice;

	public String propertyAddress;

	/**
	 * 成交单价
	 */
	public int soldUnitPrice;

	public String saleUnitPrice;

	/**
	 * 面积
	 */
	public double acreage;

	/**
	 * 院配房间数
	 */
	public int room;

	/**
	 * 楼层自然文字
	 */
	public String floorTypeName;

	/**
	 * 成交价格
	 */
	public int soldPrice;

	/**
	 * saleTotal, guard, soldUserCode and the other numbers are ints here but Strings in
	 * TradeHouseDetailSold, so moving values between the two needs parsing.
	 */
	public int saleTotal;

	/**
	 * 成交经纪人编号
	 */
	public int soldUserCode;

	/**
	 * 区域
	 */
	public String districtName;

	/**
	 * 楼盘ID
	 */
	public String propertyNo;

	public String allowedPhoto2; // "是否拍照2" : "是否拍照2"

	public int hall; // "院配厅" : "院配厅"

	public String houseId; // "房源ID" : "房源ID"

	/**
	 * 商圈
	 */
	public String plateName;

	public int guard;

	public String cityCode; // "城市编号" : "城市编号"

	public String propertyUsage; // "产权用途" : "产权用途"

	/**
	 * 朝向
	 */
	public String face;

	/**
	 * 楼层信息
	 */
	public String floorType;

	/**
	 * 入住时间
	 */
	public String buildingYear;

	/**
	 * 售价
	 */
	public String showPrice;

	public int balcony;

	/**
	 * 装修
	 */
	public String decoration;

	public String metroRemark; // "地铁房源备注" : 地铁房源备注

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 成交时间（时间戳）
	 */
	public long soldDate;

	/**
	 * 楼盘名称
	 */
	public String propertyName;

	public String mainPhotoUrl; // "图片地址" : "图片地址"

	public int totalFloor; // "总楼层" : "总楼层"

	public String schoolRemark; // "学区房源备注" : 学区房源备注

	/**
	 * 商圈简称
	 */
	public String plateSpelling;

	public String soldDateString2;

	/**
	 * 成交时间（文字版）
	 */
	public String soldDateString;

	public String districtSpelling; // "：区域简称拼音" : "：区域简称拼音"

}
