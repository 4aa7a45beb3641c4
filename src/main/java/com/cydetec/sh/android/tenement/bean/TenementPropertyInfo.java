/*
 * Holds one property record as plain fields, each with a getter and setter pair; nothing here
 * derives, converts or checks any value.
 */
package com.cydetec.sh.android.tenement.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field makes previously serialized forms fail to load.
 */
public class TenementPropertyInfo implements Serializable {

    /**
     * String fields stay null until their setter is called, so code reading a partly filled record
     * must handle null for any of them.
     */
    private String cityCode;
    /**
     * Numeric fields start at 0 or 0.0, so an unset value looks the same as a real zero; on a
     * fresh object latitude and longitude both read 0.0.
     */
    private double latitude;
    private double longitude;
    private String hotImage;
    private String districtSpelling;
    private String districtName;
    /**
     * Counts and amounts are held as int, so they cannot keep fractions and cannot hold values
     * beyond the int range of about ±2.1 billion.
     */
    private int buildingCount;
    private int putAway;
    private int soldCount;
    private String propertyName;
    private String devCompany;
    private int mgtFee;
    private int saleTotal;
    private int totalRooms;
    private String webUrl;
    private String propertyNo;
    /**
     * far is a double like changeRate, latitude and longitude, so fractional values such as 1.5
     * are kept as given rather than truncated.
     */
    private double far;
    private String metroRemark;
    private String plateSpelling;
    private String mgtCompany;
    private String plateId;
    private String allSpell;
    private int dealAvgPrice;
    private String plateName;
    private int propertyAge;
    private double changeRate;
    private String propertyAddress;
    private String houseType;
    private int completeYear;
    private int greenRate;

    public String getAllSpell() {
        return allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public int getBuildingCount() {
        return buildingCount;
    }

    public void setBuildingCount(int buildingCount) {
        this.buildingCount = buildingCount;
    }

    public double getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(double changeRate) {
        this.changeRate = changeRate;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getCompleteYear() {
        return completeYear;
    }

    public void setCompleteYear(int completeYear) {
        this.completeYear = completeYear;
    }

    public int getDealAvgPrice() {
        return dealAvgPrice;
    }

    public void setDealAvgPrice(int dealAvgPrice) {
        this.dealAvgPrice = dealAvgPrice;
    }

    public String getDevCompany() {
        return devCompany;
    }

    public void setDevCompany(String devCompany) {
        this.devCompany = devCompany;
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

    public double getFar() {
        return far;
    }

    public void setFar(double far) {
        this.far = far;
    }

    public int getGreenRate() {
        return greenRate;
    }

    public void setGreenRate(int greenRate) {
        this.greenRate = greenRate;
    }

    public String getHotImage() {
        return hotImage;
    }

    public void setHotImage(String hotImage) {
        this.hotImage = hotImage;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Setters assign exactly what they receive with no range check, so a latitude outside -90 to
     * 90 is stored unchanged.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMetroRemark() {
        return metroRemark;
    }

    public void setMetroRemark(String metroRemark) {
        this.metroRemark = metroRemark;
    }

    public String getMgtCompany() {
        return mgtCompany;
    }

    public void setMgtCompany(String mgtCompany) {
        this.mgtCompany = mgtCompany;
    }

    public int getMgtFee() {
        return mgtFee;
    }

    public void setMgtFee(int mgtFee) {
        this.mgtFee = mgtFee;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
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

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public int getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(int propertyAge) {
        this.propertyAge = propertyAge;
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

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getTotalRooms() {
        return totalRooms;
    }

    public void setTotalRooms(int totalRooms) {
        this.totalRooms = totalRooms;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * webUrl is kept as a raw String; nothing in this class parses it or tests its format.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
