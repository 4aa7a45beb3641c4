/*
 * Serializable data holder for one house listing row, covering price, layout, location, floor,
 * photo and tag data. Every field is public, and getter and setter pairs exist for only part of
 * them, so code may reach a value either directly or through its accessor. The only logic is in
 * getTags, which replaces a null tag list with a stored empty one.
 */
package com.cydetec.sh.android.tenement.bean;

import com.cydetec.sh.android.bean.HouseSchoolInfo;
import com.cydetec.sh.android.bean.HouseSubwayInfo;
import com.cydetec.sh.android.bean.MySeeReCordNoteBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized form depends on the class structure: adding,
 * removing or renaming a field changes the computed UID, and objects written before the change can
 * no longer be read back.
 */
public class ListBean implements Serializable {

    public static final String BRAND_LIAN_JIA = "cydetec";
    public static final String BRAND_ZI_RU = "ziru";
    /**
     * rentType values: 1 for entire rental and 2 for shared, matching the comment on rentType.
     */
    public static final int RENT_TYPE_ENTIRE = 1;//1整租
    public static final int RENT_TYPE_SHARED = 2;//2合租

    /**
     * Fields left unset keep Java defaults: 0 or 0.0 for numbers, false for booleans and null for
     * objects, so for example a lookCount of 0 cannot be told apart from a value that was never
     * supplied.
     */
    public double acreage;//面积
    public String allowedPhoto;//相册是否允许房客查看
    public String brand;//品牌
    public int buildingYear;//建造年代
    /**
     * changePrice is an int, while comm_avg_price, showPrice and unitPrice are doubles; assigning
     * a fractional double to an int field needs a cast that drops the fraction, so keep each
     * field's type when mapping values.
     */
    public int changePrice;//价格变化
    public String cityCode;//城市编码
    public double comm_avg_price;//板块均价
    /**
     * Snake-case names such as deal_date, heating_type and house_state are kept as written;
     * renaming them alters the serialized form described above.
     */
    public int dealAvgPrice;
    public String deal_date;
    public String decoration;//装修
    public int display;
    public String districtName;//行政区名称(中文)
    public String districtSpelling;//行政区名称(拼音)
    public String face;//朝向
    public int floorType;//楼层类型
    public String floorTypeName;//楼层名称
    public int guard;
    public int hall;//客厅数量
    public String heating_type;
    /**
     * houseRentId and houseSellId are separate String ids; only houseRentId has accessors.
     */
    public String houseRentId;
    public String houseSaleType;
    public String houseSellId;//房源id
    /**
     * When non-null, the note object is serialized with this bean, so its class must implement
     * Serializable or writing this bean throws NotSerializableException.
     */
    public MySeeReCordNoteBean house_note;//最新笔记
    public String house_state;
    public String house_type;
    public boolean isKey;//是否有钥匙
    public boolean isKeyHouse;//是否是钥匙房源
    public boolean isNew;
    public int isRecommend;
    public boolean isSole;//唯一在售
    public String kv_house_type;//房型
    public String label;//标签
    public double latitude;//纬度
    public double longitude;//经度
    public int lookCount;//查看次数
    public String m_url;//h5房源地址
    public String mainPhotoUrl;//主图
    public String metroRemark;//离地铁口距离
    public long onlineTime;//发布时间
    public String originalAllowedPhoto;
    public String plateName;//板块名称(中文)
    public String plateSpelling;//板块名称(拼音)
    public String propertyName;//小区名称
    public String propertyNo;//小区编号
    public int putAway;//房源是否正式发布
    public String rentCityCode;//租住城市编码
    public int rentPrice;//租金
    public int rentType;//出租方式
    public int room;//卧室数量
    public int saleAvgPrice;
    /**
     * school_info and subway_info follow the same rule: any non-null element must be Serializable
     * when this bean is written.
     */
    public List<HouseSchoolInfo> school_info;//学校信息
    public double showPrice;
    public String showing_house_id;
    public List<HouseSubwayInfo> subway_info;//地铁信息
    public String tagString;
    /**
     * tags may be null until getTags is called.
     */
    public List<String> tags;//标签
    public String title;//标题
    public int totalFloor;//总楼层
    public double unitPrice;
    public boolean videoDisplay;

    /**
     * Accessors only copy values and apply no checks; setters accept any value, including
     * negatives for counts and prices.
     */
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getDealAvgPrice() {
        return dealAvgPrice;
    }

    public void setDealAvgPrice(int dealAvgPrice) {
        this.dealAvgPrice = dealAvgPrice;
    }

    public String getDecoration() {
        return decoration;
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
        return floorTypeName;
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

    /**
     * Boolean accessors put is in front of the field name, giving isIsKey for field isKey; the
     * other is-fields follow the same pattern.
     */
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

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    /**
     * Creates and stores an empty ArrayList when tags is null, so the caller always gets a
     * non-null list and elements it adds stay in this bean. Example: after setTags(null), the
     * first getTags() returns a new empty list, and a second call returns that same list.
     */
    public List<String> getTags() {
        if (null == tags) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    /**
     * The given list is kept by reference; later changes by the caller show through getTags, and
     * null is allowed because getTags replaces it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
