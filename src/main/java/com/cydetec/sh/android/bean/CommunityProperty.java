/*
 * Serializable description of a housing community: name, address and coordinates, district and
 * plate identifiers, price and sales figures, building facts, management details, link fields and
 * follow state.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class CommunityProperty implements Serializable {
    public String propertyName;
    public String propertyAddress;
    public int referAvgPrice;//参考均价
    public float changeRate;
    public String propertyNo;
    public String metroRemark;
    public double mgtFee;
    public String cityCode;
    public String districtSpelling;
    public String districtName;
    public String hotImage;//小区头图
    public int propertyAge;
    public String devCompany;
    public int totalRooms;
    public String plateSpelling;
    public String mgtCompany;//物业公司
    public double longitude;
    public int completeYear;
    public int soldCount;//12个月内签约数量：

    public double greenRate;//绿化率
    public double far;//容积率
    public int dealAvgPrice;//12个月平均签约均价
    public String plateId;
    public int buildingCount;
    public int saleTotal;
    public String plateName;
    public String propertyCardSubtitle;//户型
    public String allSpell;
    public String webUrl;
    public double latitude;
    /**
     * Primitive, so an absent value reads as false; followCount below is boxed and stays null when
     * absent.
     */
    public boolean isFollow;
    public Integer followCount;
    public String completeYearRangeForApp;

}
