/*
 * Serializable card of house details in a chat message, with string display fields and an int
 * house type behind getters and setters.
 */
package com.bean.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageNewHouseCardBean implements Serializable {
    /**
     * Gson reads and writes this field under the all-lowercase key housetype; houseUrl and
     * imageUrl below map the same way, to houseurl and imageurl.
     */
    @SerializedName(value = "housetype")
    private int houseType;

    @SerializedName(value = "houseurl")
    private String houseUrl;

    /**
     * Fields without SerializedName, such as nameShow, villaName, areaShow, priceShow, priceUnit
     * and priceName, use their own names as JSON keys.
     */
    private String nameShow;

    private String villaName;

    private String areaShow;

    private String priceShow;

    @SerializedName(value = "imageurl")
    private String imageUrl;

    private String priceUnit;

    private String priceName;

    /**
     * houseType is an int, so a card without the housetype key gives 0 rather than null.
     */
    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getHouseUrl() {
        return houseUrl;
    }

    public void setHouseUrl(String houseUrl) {
        this.houseUrl = houseUrl;
    }

    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }

    public String getAreaShow() {
        return areaShow;
    }

    public void setAreaShow(String areaShow) {
        this.areaShow = areaShow;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
