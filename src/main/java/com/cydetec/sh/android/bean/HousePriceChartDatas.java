/*
 * Serializable chart data for one area: month labels plus three HouseChartDataUnit series, for
 * quantity, deal price and listing price.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HousePriceChartDatas implements Serializable {
    private static final long serialVersionUID = 1L;
    public String area_name;//区域名称
    public String[] month;//月份
    public HouseChartDataUnit quantity;//二手房数量
    public HouseChartDataUnit dealPrice;//成交均价（元/㎡）
    public HouseChartDataUnit listPrice;//挂牌均价（元/㎡）
}
