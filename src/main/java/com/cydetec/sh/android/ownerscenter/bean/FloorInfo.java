/*
 * Serializable record for one floor inside a unit, linked upward through unitId, buildingId and
 * resblockId; floorType is an untyped Object.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 单元（楼层）（unit)
 */

public class FloorInfo implements Serializable {

    public Object floorType;
    public long buildingId;
    public String id;
    public long unitId;
    public long resblockId;
    public double floorHeight;
    public int physicalFloor;
    public int houseCnt;
    public String signalFloor;
    public int gbCode;

}
