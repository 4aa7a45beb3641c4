package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * One second-hand house of the plug-in's lists and map.
 */
public class HouseListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String houseSellId;
    public String title;
    public String mainPhotoUrl;
    /** Rooms and halls, e.g. 2 and 1 for "2室1厅". */
    public int room;
    public int hall;
    public double acreage;
    public String face;
    /** Asking price in 10,000 yuan. */
    public double showPrice;
    /** Yuan per square metre. */
    public double unitPrice;
    /** 1 for a recommended house. */
    public int isRecommend;
    /** Tag codes (see TabContant). */
    public String[] tags;
    public String propertyNo;
    public String propertyName;
    public double latitude;
    public double longitude;
    /** The community's average deal and asking prices (yuan per square metre). */
    public double dealAvgPrice;
    public double saleAvgPrice;
}
