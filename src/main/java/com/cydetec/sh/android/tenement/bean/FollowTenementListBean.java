package com.cydetec.sh.android.tenement.bean;

import java.util.List;

/**
 * 关注的购房者，出租房源列表数据
 * 
 * 
 */
public class FollowTenementListBean {

	/** 物业名字 */
	public String propertyName;
	/** 楼盘名称 */
	public String title;
	/** 是否是新上架的房子 */
	public boolean isNew;
	/** 价格 */
	public int rentPrice;
	/** 上架时间 */
	public long onlineTime;
	/** 主图片url地址(联合URL) */
	public String mainPhotoUrl;
	/** 地址(区县名字) 有英文名 */
	public String districtName;
	/** 地址(区县名字)有英文名，对应的是districtName */
	public String districtSpelling;
	/** 地址（板块名字）有英文 */
	public String plateName;
	/** 地址（板块名字）对应的是plateName */
	public String plateSpelling;
	/** 地址（地铁描述）*/
	public String metroRemark;
	/** 楼层信息 */
	public String floorTypeName;
	/** 楼层类型 1-5，1:低楼层；2:中楼层；3:高楼层；4:顶楼；5:底楼 */
	public int floorType;
	/** 总楼层 */
	public int totalFloor;
	/** 关注次数 */
	public int lookCount;
	/** 朝向 */
	public String face;
	/** 楼盘房号 */
	public String propertyNo;
	/** 面积 */
	public double acreage;

	/**
	 * Tag texts as a list. englishTags below is a separate single string that this class does not
	 * keep in step with the list.
	 */
	public List<String> tags;

	/** 房型--室 */
	public int room;
	/** 房型--厅 */
	public int hall;
	public String houseRentId;
	/** 房本年限 */
	public int buildingYear;
	public String cityCode;
	/** 如果上架了显示个人优势和带管家 */
	public int putAway;
	public String englishTags;
	public String houseServerUrl;
	/** 判断是否是独家委托 */
	public boolean isSole;
	/** 用于选中状态*/
	public boolean isChecked;
	/** 是否钥匙房 */
	public boolean isKeyHouse;
	public int display;
}
