package com.bean;

import java.io.Serializable;

/**
 * 板块信息
 *
 */
public class PlateInfo implements Serializable {

    /**
     * 板块名称，例如黄埔
     */
    public String showName;
    /**
     * 板块类型
     */
    public String type;
    /**
     * 板块ID
     */
    public String dataId;
    /**
     * 板块二手房均价
     */
    public Integer saleAvgPrice;
    /**
     * 二手房总量
     */
    public Integer saleTotal;
    /**
     * 板块的二手房H5页面
     */
    public String wapUrl;
    /**
     * 板块所在城市简拼
     */
    public String cityCode;

}
