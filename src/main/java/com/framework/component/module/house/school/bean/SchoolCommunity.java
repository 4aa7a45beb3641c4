package com.framework.component.module.house.school.bean;

import java.io.Serializable;

/**
 * One recommended community in the detail result's propertyList. Note that completeYear is a long
 * while buildYear is an int.
 */
public class SchoolCommunity implements Serializable {
    //小区编号
    public String propertyNo;
    //小区名称
    public String propertyName;
    //小区地址
    public String address;
    //楼栋总数
    public int totalNum;
    //楼栋编号
    public String buildingNames;
    //小区建成年份
    public long completeYear;
    //小区楼栋总数
    public int buildingNum;
    //小区楼栋建成年份
    public int buildYear;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //最低房价
    public int lowestPrice;
    //在售房源数量
    public int houseNum;
}
