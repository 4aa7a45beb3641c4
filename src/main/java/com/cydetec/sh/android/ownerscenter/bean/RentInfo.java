/*
 * Request data for an owner renting out a house; it has the same fields as PublishInfo but carries
 * rentPrice instead of handPrice and adds three integer counters.
 */
package com.cydetec.sh.android.ownerscenter.bean;

/**
 * 业主出租使用
 */
public class RentInfo {
    public String buildingId;
    public String buildingNo;
    public String rentPrice;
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
     * countT, countW and countF are set by neither constructor and start at 0.
     */
    public int countT;
    public int countW;
    public int countF;

    /**
     * Sets ten fields; userId, houseId, floorId, floorNo, acreage, cityCode and the counters stay
     * null or 0.
     */
    public RentInfo(String buildingId, String buildingNo, String rentPrice, String mobilePhone, String resblockId,
                    String resblockName, String resblockAddr, String roomNo, String userName, int userSex) {
        this.buildingId = buildingId;
        this.buildingNo = buildingNo;
        this.rentPrice = rentPrice;
        this.mobilePhone = mobilePhone;
        this.resblockId = resblockId;
        this.resblockName = resblockName;
        this.resblockAddr = resblockAddr;
        this.roomNo = roomNo;
        this.userName = userName;
        this.userSex = userSex;
    }

    public RentInfo() {
    }
}
