package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * 楼盘交易的历史数据列表信息
 * @Description:表示一个房源信息
 */
public class TradedHouseDataInfo implements Serializable {
	/**
	 * The fixed id keeps older serialized copies readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	public String allowedPhoto2; // "是否拍照2" : "是否拍照2"

	public String schoolRemark; // "学区房源备注" : "学区房源备注"

	public String plateSpelling; // "商圈简称" : "商圈简称"

	public String soldDateString; // "成交时间文字版" : "成交时间文字版"

	public String soldDateString2; 
	
	public int hall;

	public String allowedPhoto; // "是否拍照" : "是否拍照"

	public String houseSellId; // "房源ID" : "房源ID"

	public String cityCode; // "城市编号" : "城市编号"

	public String mainPhotoUrl; // "图片地址" : "图片地址"

	public String propertyUsage; // "产权用途" : "产权用途"

	public String districtSpelling; // "：区域简称拼音" : "：区域简称拼音"

	public String face;

	public String propertyName;

	public int saleAvgPrice;

	public int totalFloor;

	public int soldUserCode; // "成交经纪人简码" : 成交经纪人简码

	public int saleTotal;

	/**
	 * 楼号
	 **/
	public String propertyNo;

	public String metroRemark; // "地铁房源备注" : 地铁房源备注

	public String decoration;

	public String floorType;

	public int guard;

   public int room;

	public String districtName;

	public double acreage;

	public String buildingYear; // "入住时间" : "入住时间"

	/**
	 * soldDate and soldDateString arrive separately; neither is derived from the other here.
	 */
	public long soldDate;
	
	public String propertyAddress;

	public int balcony;

	public int soldPrice; // 成交金额（成交价格）

	/**
	 * showPrice is an int here, a String in Sold and a float in SeeRecordItem.
	 */
	public int showPrice;

	public int soldUnitPrice; // "成交单价" : "成交单价"

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 楼层自然文字
	 */
	public String floorTypeName;

	public String houseId; // "房源ID" : "房源ID"

	public String plateName;

}
