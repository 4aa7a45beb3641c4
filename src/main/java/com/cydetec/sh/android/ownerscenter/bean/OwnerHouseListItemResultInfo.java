/*
 * Serializable row of the owner's listed-house list, carried in the result list of
 * OwnerHouseListItemResultInfoV2. Most values, including prices, dates and floor, are strings, so
 * any numeric use needs parsing and must handle null or non-numeric text.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 业主报房列表信息
 */
public class OwnerHouseListItemResultInfo implements Serializable {

    public String isLimit;
    public String roomNo;
    public String houseId;
    public String houseSellId;
    public String houseUrl;
    public String houseIntroduction;
    /**
     * Boxed numbers such as acreage, applyId, parking, handPrice and the weekly counts stay null
     * when not assigned, so unboxing them without a check throws NullPointerException.
     */
    public Double acreage;
    public Integer applyId;
    public String loanStatus;
    public String fiveYears;
    public String leaseStatus;

    public String loanTotalPrice;
    public String exclusiveSellEntrustEmpNo;
    public String propertyName;
    public String buyPrice;
    public String decoration;
    public String propertyAddress;
    public String evaluatePrice;
    public String hall;

    public String maintainEmpNo;
    public String mainPhotoUrl;
    public String saleEmpNo;
    public String buyinDate;
    public String guard;
    public String type;

    public String face;
    public String constructionYear;
    public String room;
    public String totalFloor;
    public String recommendAgent;
    public String propertyId;

    public String propertyUsage;
    public Integer parking;
    public String constructionYearStr;

    public String totalEvaluatePrice;
    public String shape;
    public String sole;
    public String signedParty;

    public String status;
    /**
     * 出租状态
     */
    public String rentStatus;
    public String floor;

    public String showPrice;
    /**
     * 售价
     */
    public String sellPrice;
    /**
     * 租金
     */
    public int rentPrice;

    /**
     * 转让费名称备注
     */
    public String handPriceRemark;
    //转让费
    public Float handPrice;

    public Integer isShowOnline;

    /**
     * 一周浏览人数
     */
    public Integer pageViewCountOneWeek;
    /**
     * 一周看房人数
     */
    public Integer sellLooksOneWeek;


}
