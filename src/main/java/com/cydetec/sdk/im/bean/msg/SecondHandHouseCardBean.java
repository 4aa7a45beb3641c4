package com.cydetec.sdk.im.bean.msg;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept by the shrinker. All fields are public and hold the card's raw values.
 */
@Keep
public class SecondHandHouseCardBean {
    //户型
    @IntDef({HOUSE_TYPE_SELL, HOUSE_TYPE_RENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HOUSE_TYPE {
    }

    public static final int HOUSE_TYPE_SELL = 1; //!< 二手房
    public static final int HOUSE_TYPE_RENT = 2; //!< 租房

    //房源状态
    @IntDef({HOUSE_STATE_ON_SALE, HOUSE_STATE_SOLD, HOUSE_STATE_STOP_SELLING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HOUSE_STATE {
    }

    public static final int HOUSE_STATE_ON_SALE = 1; //在售
    public static final int HOUSE_STATE_SOLD = 2; //已售
    public static final int HOUSE_STATE_STOP_SELLING = 3; //停售

    /**
     * 二手房 1，租房 2
     */
    public int houseType;

    /**
     * 在售 1，已售 2，停售 3
     */
    public int houseState;

    /**
     * 户型
     */
    public int houseBedroomCount;

    /**
     * 厅
     */
    public int houseHallCount;

    /**
     * 朝向
     */
    public String orientation;

    /**
     * 面积 (平米)
     */
    public double area;

    /**
     * 总价珍藏版消息使用 (万元)
     */
    public int price;

    /**
     * 房源code （与h5 schemeUrl的参数houseId一致）
     */
    public String houseCode;

    /**
     * 房源 关键字（虎丘街道新区二手房，招商工业园租房等 ）
     */
    public String houseName;

    /**
     * 房源详情页的 scheme 跳转地址
     */
    public String schemeUrl;

    /**
     * 房源图片 url
     */
    public String houseImgUrl;

}
