/*
 * A Serializable record for one community in list results, holding names, location, prices, counts
 * and flags through getters and setters. rentTotal is the only boxed count, so it can be null, and
 * the list row reads null as "hide the rent count". Every other numeric field is a primitive that
 * defaults to 0, and the list row gives 0 a meaning for several of them: build year, sale count,
 * average price and guide flag. rentTotal has two setters, one taking Integer and one taking int.
 */
package com.framework.component.module.community.bean;

import java.io.Serializable;

public class CommunityListInfo implements Serializable {

    private String allSpell;
    private int buildingCount;
    private String cityCode;
    /**
     * The list row treats both 0 and 1900 as an unknown year.
     */
    private int completeYear;
    private int dealAvgPrice;
    private String devCompany;
    private String districtName;
    private String districtSpelling;
    private int far;
    private int greenRate;
    private String hotImage;
    private String houseType;
    private String houseType2;
    private double latitude;
    private double longitude;
    private int lowestPrice;
    private String metroRemark;
    private String mgtCompany;
    private int mgtFee;
    private String plateId;
    private String plateName;
    private String plateSpelling;
    private String propertyAddress;
    private int propertyAge;
    private String propertyName;
    private String propertyNo;
    private int putAway;
    private int referAvgPrice;
    /**
     * Null hides the rent text in the list row, 0 shows the no-rent text, and any other value
     * shows the count.
     */
    private Integer rentTotal;

    /**
     * 0 makes the list row show the no-price hint instead of a price.
     */
    private int saleAvgPrice;
    /**
     * 0 makes the list row show "暂无在售" instead of a count.
     */
    private int saleTotal;
    private int soldCount;
    private int totalRooms;
    private String webUrl;
    
    /**
     * Separate from saleChangeRate; the list row reads only saleChangeRate.
     */
    private float changeRate;
    
    /**
     * 0 hides the guide badge in the list row; any other value shows it.
     */
    private int hasGuide;

    // 涨跌比率
    private float saleChangeRate;

    public void setHasGuide(int hasGuide) {
        this.hasGuide = hasGuide;
    }

    /**
     * The only setter that can store null; a plain int argument selects the int overload below,
     * while an Integer or null selects this one.
     */
    public void setRentTotal(Integer rentTotal) {
        this.rentTotal = rentTotal;
    }

    /**
     * Read in percent units by the list row, which rounds it half to even and appends "%": 1.6
     * shows "2%".
     */
    public float getSaleChangeRate() {
        return saleChangeRate;
    }

    public void setSaleChangeRate(float saleChangeRate) {
        this.saleChangeRate = saleChangeRate;
    }

    public String getAllSpell() {
        return this.allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public int getBuildingCount() {
        return this.buildingCount;
    }

    public void setBuildingCount(int buildingCount) {
        this.buildingCount = buildingCount;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getCompleteYear() {
        return this.completeYear;
    }

    public void setCompleteYear(int completeYear) {
        this.completeYear = completeYear;
    }

    public int getDealAvgPrice() {
        return this.dealAvgPrice;
    }

    public void setDealAvgPrice(int dealAvgPrice) {
        this.dealAvgPrice = dealAvgPrice;
    }

    public String getDevCompany() {
        return this.devCompany;
    }

    public void setDevCompany(String devCompany) {
        this.devCompany = devCompany;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictSpelling() {
        return this.districtSpelling;
    }

    public void setDistrictSpelling(String districtSpelling) {
        this.districtSpelling = districtSpelling;
    }

    public int getFar() {
        return this.far;
    }

    public void setFar(int far) {
        this.far = far;
    }

    public int getGreenRate() {
        return this.greenRate;
    }

    public void setGreenRate(int greenRate) {
        this.greenRate = greenRate;
    }

    /**
     * Used as the image URL of the list row.
     */
    public String getHotImage() {
        return this.hotImage;
    }

    public void setHotImage(String hotImage) {
        this.hotImage = hotImage;
    }

    public String getHouseType() {
        return this.houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseType2() {
        return this.houseType2;
    }

    public void setHouseType2(String houseType2) {
        this.houseType2 = houseType2;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLowestPrice() {
        return this.lowestPrice;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getMetroRemark() {
        return this.metroRemark;
    }

    public void setMetroRemark(String metroRemark) {
        this.metroRemark = metroRemark;
    }

    public String getMgtCompany() {
        return this.mgtCompany;
    }

    public void setMgtCompany(String mgtCompany) {
        this.mgtCompany = mgtCompany;
    }

    public int getMgtFee() {
        return this.mgtFee;
    }

    public void setMgtFee(int mgtFee) {
        this.mgtFee = mgtFee;
    }

    public String getPlateId() {
        return this.plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    /**
     * Joined after the district name as "district - plate" in the list row.
     */
    public String getPlateName() {
        return this.plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getPlateSpelling() {
        return this.plateSpelling;
    }

    public void setPlateSpelling(String plateSpelling) {
        this.plateSpelling = plateSpelling;
    }

    public String getPropertyAddress() {
        return this.propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public int getPropertyAge() {
        return this.propertyAge;
    }

    public void setPropertyAge(int propertyAge) {
        this.propertyAge = propertyAge;
    }

    /**
     * Also passed as the "propertyName" extra when a list row is tapped.
     */
    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Passed as the "propertyNo" extra to the detail screen when a list row is tapped.
     */
    public String getPropertyNo() {
        return this.propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public int getPutAway() {
        return this.putAway;
    }

    public void setPutAway(int putAway) {
        this.putAway = putAway;
    }

    public int getReferAvgPrice() {
        return this.referAvgPrice;
    }

    public void setReferAvgPrice(int referAvgPrice) {
        this.referAvgPrice = referAvgPrice;
    }

    /**
     * May return null; callers must check before unboxing, as the list row does.
     */
    public Integer getRentTotal() {
        return rentTotal;
    }

    /**
     * Autoboxes the value, so this overload can never clear the field to null.
     */
    public void setRentTotal(int rentTotal) {
        this.rentTotal = rentTotal;
    }

    /**
     * Shown as plain digits through String.valueOf in the list row.
     */
    public int getSaleAvgPrice() {
        return this.saleAvgPrice;
    }

    public void setSaleAvgPrice(int saleAvgPrice) {
        this.saleAvgPrice = saleAvgPrice;
    }

    public int getSaleTotal() {
        return this.saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public int getSoldCount() {
        return this.soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getTotalRooms() {
        return this.totalRooms;
    }

    public void setTotalRooms(int totalRooms) {
        this.totalRooms = totalRooms;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

	public float getChangeRate() {
		return changeRate;
	}

	public void setChangeRate(float changeRate) {
		this.changeRate = changeRate;
	}

    public int getHasGuide() {
        return hasGuide;
    }
}
