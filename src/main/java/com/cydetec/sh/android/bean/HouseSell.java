/*
 * Serializable record of a house for sale. It holds identity and location ids, room, hall, balcony
 * and guard counts, and floor, building and usage data. It also holds prices, payment fields and
 * many free-text description blocks, plus showing counts and int listing flags such as putAway,
 * keyHouse and display.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseSell implements Serializable {
    public String id; //唯一标识
    public String title; //标题
    public String cityCode; //城市代码
    public String propertyId; //小区ID号
    public String tags; //房源标签
    public String buildingId; //楼栋ID号
    public String roomNo; //室号
    public String floorState; //楼层所在段（高楼层等）
    public int floor; //楼层
    public String buildingYear; //建筑年代
    public String floorType; //楼层类型（塔楼、板楼等）
    public String floorTypeName; //楼层类型（塔楼、板楼等）
    public String houseUse; //房屋用途
    public String propertyUsage;
    public String propertyRight;
    public String buildingType; //建筑类型（板楼、塔楼等）
    public String decoration; //装修情况（毛坯、精装等）
    public String unitPrice; //单价
    public double acreage; //建筑面积
    public String shoufangyuanyin;
    public String huxingjieshao;
    public String aroundDesc;
    public int hall; //厅
    /**
     * Boxed, unlike acreage, so a missing inner area stays null rather than reading 0.0; unbox it
     * only after a null check.
     */
    public Double innerAcreage; // 内部面积
    public String zhoubianpeitao;
    public String webUrl; //小区介绍JumpUrl
    public String xuequjieshao;
    public String tradeBelong; //交易权属
    /**
     * A double, whereas unitPrice above is a String, so any arithmetic on the unit price needs
     * parsing first.
     */
    public double showPrice; //挂牌价格
    public String houseId; //JumpUrl的参数字段
    public String cycleLine;
    public String shuifeijiexi;
    public int room; //室
    public String buyTime; //购买日期
    public String touzifenxi;
    public String jiaotongchuxing;
    public String firstPay; //购买首付
    public String label;
    public int keyHouse;
    public String completionDate; //竣工日期
    public String otherDesc;
    public String detailDesc;
    public String salePointDesc;
    /**
     * buyPrice and changePrice are boxed Doubles and may be null when absent.
     */
    public Double buyPrice; //购买价格
    public String ownerDesc;
    public Double changePrice;
    public int auction;
    public int putAway;
    public int lookCount90;
    public int lookCount7;
    public String lookTime;
    public int CountH;
    public int CountT;
    public int totalFloor;
    public int parking;
    public int sole;
    public int balcony;
    public long monthPay;
    public int guard;
    public String allowedPhoto;
    public String onlineTime;
    public int display;
    public String face;
    public int haveLift;
    public String hexinmaidian;
    public String xiaoqujieshao;
    public String zhuangxiumiaoshu;
    public String liftScale;
    public String mortgage;

    /**
     * Boxed Boolean with three states: true, false, or null when the value was absent.
     */
    public Boolean isFollow;

}
