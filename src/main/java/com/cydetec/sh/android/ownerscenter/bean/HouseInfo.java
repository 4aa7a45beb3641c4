/*
 * Serializable record for one house, tied to its floor, unit, building and resblock by id fields,
 * with areas and prices held as doubles.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

//  房屋（house）
public class HouseInfo implements Serializable{
    public int gbCode;
    public int roomCount;
    public int beginFloor;
    public int endFloor;
    public String id;
    public int floorType;
    public long buildingId;
    public long resblockId;
    public long unitId;
    public long floorId;
    public String originalName;
    public String name;
    public double buildArea;
    public double giftArea;
    public double insideArea;
    // 转让价格
    public double transferPrice;
    public double salePrice;
    public long combineHouseId;
    public String propAddr;
    public String adminAddr;

    public HouseInfo() {
    }

    /**
     * Sets only name; the ids, areas and prices stay at 0 or null until assigned.
     */
    public HouseInfo(String name) {
        this.name = name;
    }
}
