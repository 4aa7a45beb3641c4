/*
 * Serializable holder for the rent details of one house, with mostly private fields behind getters
 * and setters plus a set of public fields read directly. Most accessors just copy values;
 * getDecoration and getFloorTypeName swap an empty value for the placeholder "--", and getTitle
 * removes literal backslash escape text from the stored title. Setters store values as given, so
 * this cleaning happens each time a value is read.
 */
package com.cydetec.sh.android.tenement.bean;

import com.cydetec.sh.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared; any field change alters the computed one, and instances
 * serialized before the change fail to deserialize afterwards.
 */
public class TenementHouseRentInfo implements Serializable {
	/**
	 * 租房Id
	 */
	private String houseRentId;
	private String title;

	private int room; // 几室
	/**
	 * The explicit 0 initializers equal the Java defaults, so an unset rent price, price change,
	 * display or putAway still reads as 0.
	 */
	private double acreage = 0;// 房屋面积
	private int hall; // 几厅
	private int guard; // 几卫

	private String decoration; // 装修
	/**
	 * Public fields such as cycleLine, tags, isFollow and rentType have no accessors and are read
	 * and written directly.
	 */
	public String cycleLine;// 交通情况

	private int rentPrice = 0;// 价格
	private int changePrice = 0;// 价格变动
	private int display = 0;// 状态
	private int putAway = 0;// 是否有发布权限

	/**
	 * Declared as ArrayList rather than List, so any value assigned to it must be an ArrayList; it
	 * stays null until assigned.
	 */
	public ArrayList<String> tags;// 房源标签
	public boolean isFollow;// 是否关注了

	private String label;// 标签

	// 房子查看,七天查看，三十天查看
	private int lookCount7;
	private int lookCount30;
	
	private String mainPhotoUrl;

	private int floorType;// 楼层类型

	/**
	 * Uses the same values as ListBean.RENT_TYPE_ENTIRE and RENT_TYPE_SHARED.
	 */
	public int rentType; // 1整租，2合租

	/**
	 * 唯一在售
	 */
	private boolean isSole;
	private String plateName; // 板块名字
	private String plateSpelling; // 板块字母
	private String districtName;// 行政区名
	private String districtSpelling;// 行政区拼音
	private String cityCode;// 房源所在城市

	private String propertyName;// 小区名字
	private String propertyNo;// 小区编号
	public void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}

	/**
	 * 是否是钥匙房源
	 */
	private boolean isKeyHouse;
	private String allowedPhoto;
	private String originalAllowedPhoto;
	private boolean isKey;// 是否有钥匙，true = 有，false = 无

	private double latitude; // 北纬
	private double longitude; // 东经

	private int buildingYear; // 建造年代
	private String face; // 朝向
	private String floorTypeName; // 楼层类型
	private int totalFloor; // 楼层的总数量
	private boolean isNew;
	private long onlineTime;
	private String rentCityCode;
	public String furniture;//家电的情况
	public String liftScale;//是否有电梯
	public String floorState;//楼层高低情况
	public String surroundMating;//周边配套
	public String houseType;//房屋结构
	public String webUrl;//web页面链接
	public String brand;//品牌
	/**
	 * rentAcreage is a separate field from acreage and is not computed from it.
	 */
	public double rentAcreage;//出租面积
	public String trafficResolve;//交通配套

	private String metroRemark; // 位于哪个地铁线、站

	public String getTagString() {
		return tagString;
	}

	public void setTagString(String tagString) {
		this.tagString = tagString;
	}

	/**
	 * Declared after its accessors; field order does not affect Java serialization, which matches
	 * fields by name.
	 */
	private String tagString; // 标签字符串

	public double getAcreage() {
		return acreage;
	}

	public void setAcreage(double acreage) {
		this.acreage = acreage;
	}

	public String getAllowedPhoto() {
		return allowedPhoto;
	}

	public void setAllowedPhoto(String allowedPhoto) {
		this.allowedPhoto = allowedPhoto;
	}

	public int getBuildingYear() {
		return buildingYear;
	}

	public void setBuildingYear(int buildingYear) {
		this.buildingYear = buildingYear;
	}

	public int getChangePrice() {
		return changePrice;
	}

	public void setChangePrice(int changePrice) {
		this.changePrice = changePrice;
	}

	public String getDecoration() {
		// Returns "--" when StringUtils.isAllEmpty reports the one-element array holding
		// decoration as empty, otherwise the stored text, so a caller can display the result
		// without its own empty check.
		return StringUtils.isAllEmpty(new String[]{decoration}) ? "--" : decoration;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getDistrictSpelling() {
		return districtSpelling;
	}

	public void setDistrictSpelling(String districtSpelling) {
		this.districtSpelling = districtSpelling;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public int getFloorType() {
		return floorType;
	}

	public void setFloorType(int floorType) {
		this.floorType = floorType;
	}

	public String getFloorTypeName() {
		// Same placeholder rule as getDecoration, applied to floorTypeName.
		return StringUtils.isAllEmpty(new String[]{floorTypeName}) ? "--" : floorTypeName;
	}

	public void setFloorTypeName(String floorTypeName) {
		this.floorTypeName = floorTypeName;
	}

	public int getGuard() {
		return guard;
	}

	public void setGuard(int guard) {
		this.guard = guard;
	}

	public int getHall() {
		return hall;
	}

	public void setHall(int hall) {
		this.hall = hall;
	}

	public String getHouseRentId() {
		return houseRentId;
	}

	public void setHouseRentId(String houseRentId) {
		this.houseRentId = houseRentId;
	}

	public boolean isIsKey() {
		return isKey;
	}

	public void setIsKey(boolean isKey) {
		this.isKey = isKey;
	}

	public boolean isIsKeyHouse() {
		return isKeyHouse;
	}

	public void setIsKeyHouse(boolean isKeyHouse) {
		this.isKeyHouse = isKeyHouse;
	}

	public boolean isIsNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isIsSole() {
		return isSole;
	}

	public void setIsSole(boolean isSole) {
		this.isSole = isSole;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getLookCount7() {
		return lookCount7;
	}

	public void setLookCount7(int lookCount7) {
		this.lookCount7 = lookCount7;
	}

	public int getLookCount30() {
		return lookCount30;
	}

	public void setLookCount30(int lookCount30) {
		this.lookCount30 = lookCount30;
	}

	public String getMainPhotoUrl() {
		return mainPhotoUrl;
	}

	public void setMainPhotoUrl(String mainPhotoUrl) {
		this.mainPhotoUrl = mainPhotoUrl;
	}

	public String getMetroRemark() {
		return metroRemark;
	}

	public void setMetroRemark(String metroRemark) {
		this.metroRemark = metroRemark;
	}

	public long getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(long onlineTime) {
		this.onlineTime = onlineTime;
	}

	public String getOriginalAllowedPhoto() {
		return originalAllowedPhoto;
	}

	public void setOriginalAllowedPhoto(String originalAllowedPhoto) {
		this.originalAllowedPhoto = originalAllowedPhoto;
	}

	public String getPlateName() {
		return plateName;
	}

	public void setPlateName(String plateName) {
		this.plateName = plateName;
	}

	public String getPlateSpelling() {
		return plateSpelling;
	}

	public void setPlateSpelling(String plateSpelling) {
		this.plateSpelling = plateSpelling;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyNo() {
		return propertyNo;
	}

	public void setPropertyNo(String propertyNo) {
		this.propertyNo = propertyNo;
	}

	public int getPutAway() {
		return putAway;
	}

	public void setPutAway(int putAway) {
		this.putAway = putAway;
	}

	public String getRentCityCode() {
		return rentCityCode;
	}

	public void setRentCityCode(String rentCityCode) {
		this.rentCityCode = rentCityCode;
	}

	public int getRentPrice() {
		return rentPrice;
	}

	public void setRentPrice(int rentPrice) {
		this.rentPrice = rentPrice;
	}

	public int getRoom() {
		return room;
	}

	public void setRoom(int room) {
		this.room = room;
	}

	/**
	 * Removes the two-character text sequences backslash-n and backslash-r, not real line breaks,
	 * because the Java literals "\\n" and "\\r" each hold a backslash followed by a letter.
	 * Example: a stored title typed as A, backslash, n, B reads back as AB. The title must be
	 * non-null when this is called, or replace throws NullPointerException.
	 */
	public String getTitle() {
		return title.replace("\\n","").replace("\\r","").replace("\\r\\n","");
	}

	/**
	 * Stores the raw title; cleaning happens only when getTitle reads it.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public int getTotalFloor() {
		return totalFloor;
	}

	public void setTotalFloor(int totalFloor) {
		this.totalFloor = totalFloor;
	}
}
