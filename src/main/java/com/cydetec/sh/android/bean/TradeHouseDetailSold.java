package com.cydetec.sh.android.bean;

/**
 * Same fields as Sold, but every value is a String, so numbers such as soldPrice and acreage need
 * parsing and may be null or empty.
 */
public class TradeHouseDetailSold {

	public String allowedPhoto2;// "是否拍照2" : "是否拍照2"

	public String schoolRemark;// "学区房源备注" : "学区房源备注"

	public String propertyNo; //"楼盘ID": "楼盘id"
	
	public String label;//标签
	
	public String floorType;

	public String floor;

	public String plateId;

	/**
	 * 商圈简称
	 */
	public String plateSpelling;

	/**
	 * 院配房间数
	 */
	public String room;

	/**
	 * 楼层自然文字
	 */
	public String floorTypeName;

	/**
	 * 成交时间（文字版）
	 */
	public String soldDateString;

	/**
	 *	 房源id
	 */
	public String houseSellId;

	/**
	 * 成交单价
	 */
	public String soldUnitPrice;

	/**
	 * 面积
	 */
	public String acreage;

	/**
	 * 朝向
	 */
	public String face;

	/**
	 * 是否拍照
	 */
	public String allowedPhoto;

	/**
	 * 区域
	 */
	public String districtName;

	/**
	 * 成交时间（时间戳）
	 */
	public String soldDate;

	/**
	 * 楼盘名称
	 */
	public String propertyName;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 商圈
	 */
	public String plateName;

	/**
	 * 成交价格
	 */
	public String soldPrice;

	/**
	 * guard and soldUserCode are ints in Sold and TradedHouseDataInfo but Strings here.
	 */
	public String guard;

	/**
	 * 成交经纪人编号
	 */
	public String soldUserCode;

	/**
	 * 楼盘均价
	 */
	public String saleAvgPrice;

	public String saleTotal;

	public String soldDateString2;

	public String districtSpelling; // "：区域简称拼音" : "：区域简称拼音"
	
	public String totalFloor;

	public String cityCode; // "城市编号" : "城市编号"

	public String mainPhotoUrl; // "图片地址" : "图片地址"
	
	public String hall;//"院配厅"

	public String metroRemark; // "地铁房源备注" : 地铁房源备注

}
