package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 二手房公寓
 */
public interface EventConstant$ErShouCommunityValue {

    /**
     * 在售列表
     */
    String sell_list = "sell_list";

    /**
     * 基本信息点击
     */
    String community = "community";

    /**
     * 均价走势点击
     */
    String one = "one";

    /**
     * 卖点房源点击
     */
    String two = "two";

    /**
     * 去小区内点击
     */
    String three = "three";

    /**
     * 看全部小区
     */
    String all = "all";
}
