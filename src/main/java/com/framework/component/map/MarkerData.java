/*
 * Serializable description of one map marker, passed in a Bundle under community_data. The list
 * fragment uses dataId as the community id, showName and saleTotal for the title, and
 * saleAvgPrice, where 0 means no data.
 */
package com.framework.component.map;

import java.io.Serializable;

public class MarkerData implements Serializable{
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 这个marker的类型
     */
    public String type;
    /**
     * 当前类型
     */
    public String currentType;
    /**
     * 标志对应id
     */
    public String dataId;
    /**
     * 展示名称
     */
    public String showName;
    /**
     * 成交均价
     */
    public int dealAvgPrice;
    /**
     * 挂牌量
     */
    public int saleTotal;
    /**
     * 挂牌均价
     */
    public int saleAvgPrice;
    /**
     * 附加信息
     */
    public String info;

}
