/*
 * Request body for publishing a house, carrying building, resblock, room, contact and price data,
 * with prices and ids held as strings.
 */
package com.cydetec.sh.android.ownerscenter.bean;

/**
 * 发布房源请求
 */

public class PublishInfo {
    public String buildingId;
    public String buildingNo;
    public String handPrice;
    public String mobilePhone;
    public String resblockId;
    public String resblockName;
    public String resblockAddr;
    public String roomNo;
    public String userId;
    public String userName;
    public int userSex;
    public String houseId;
    public String floorId;
    public int floorNo;
    public String acreage;
    public String cityCode;

    /**
     * Fills ten fields; userId, houseId, floorId, floorNo, acreage and cityCode stay null or 0 and
     * have to be assigned separately when a request needs them.
     */
    public PublishInfo(String buildingId, String buildingNo, String handPrice, String mobilePhone, String resblockId,
                       String resblockName, String resblockAddr, String roomNo, String userName, int userSex) {
        this.buildingId = buildingId;
        this.buildingNo = buildingNo;
        this.handPrice = handPrice;
        this.mobilePhone = mobilePhone;
        this.resblockId = resblockId;
        this.resblockName = resblockName;
        this.resblockAddr = resblockAddr;
        this.roomNo = roomNo;
        this.userName = userName;
        this.userSex = userSex;
    }
    /**
     * Leaves every field at its default.
     */
    public PublishInfo() {

    }
}
