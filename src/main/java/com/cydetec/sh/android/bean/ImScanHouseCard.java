/*
 * Holds one house card as public fields: room and hall counts, area, prices, photo and ids. The
 * dataType string is what isRentType checks to tell a rental card from the other kinds.
 */
package com.cydetec.sh.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ImScanHouseCard implements Serializable{

    public String id;
    public String houseurl;
    public String houseId;//出售房源编号或者录入编号
    public String houseSellId;
    public String houseRentId;
    public String cityCode;
    public String title;//Title of the property, such as "building" and "Biyuan Nanli".
    public String face;
    public int room;//bedroom
    public int hall;//living room
    public int balcony;
    public int rentPrice;
    public int guard;
    public double acreage;
    public String propertyName;
    public int showPrice;
    public String decoration;
    public int putAway;
    public String mainPhotoUrl;
    public String dataType;//房源数据类型，如：rent(租房model，显示价格应该为rentPrice＋月)，sellGarden(二手房)

    private static final String RENT = "rent";
    /**
     * Uses TextUtils.equals, so a null dataType gives false, not an exception. Any value other
     * than exactly "rent", letter case included, counts as not rental.
     */
    public boolean isRentType() {
        return TextUtils.equals(RENT, dataType);
    }
}
