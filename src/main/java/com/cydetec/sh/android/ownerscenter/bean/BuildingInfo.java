/*
 * Plain Serializable data holder for one building's attributes: ids, addresses, fee amounts as
 * doubles, map coordinates, and many codes stored as long values whose meanings are not defined
 * here. Its only logic is the two constructors.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

public class BuildingInfo implements Serializable {

        public String id;
        public String name;
        public long resblockId;
        public String propAddr;
        public String adminAddr;
        /**
         * checkInDate and deliverDate are typed Object, so whatever value the data source supplies
         * is kept without conversion.
         */
        public Object checkInDate;
        public long dealProperty;
        public long buildStructure;
        public long propertyAgeLimit;
        public long propertyCom;
        public String devName;
        public String tenementDesc;
        public long buildType;
        public long waterType;
        public long heatingType;
        public long isSeparate;
        public long isGas;
        public long isHotWater;
        public double gasFee;
        public double hotWaterFee;
        public double middleWaterFee;
        public double heatingFee;
        public double tenementFee;
        public long electricType;
        public long statFunction;
        public long villaType;
        public long buildYear;
        public long floorType;
        public String alias;
        public double pointLat;
        public double pointLng;
        public long isMiddleWater;
        public long gbCode;
        public Object deliverDate;

    public BuildingInfo() {
    }

    /**
     * Sets only name; every other field keeps its default of null, 0 or 0.0.
     */
    public BuildingInfo(String name) {

        this.name = name;
    }
}
