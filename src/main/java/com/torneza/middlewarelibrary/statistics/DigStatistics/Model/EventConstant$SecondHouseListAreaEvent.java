package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/***
 * 二手房事件
 */
public interface EventConstant$SecondHouseListAreaEvent {

    /**
     * 搜索结果点击
     */
    String search_result = "search_result";


    /**
     * 阿拉丁按钮
     */
    String alading = "alading";
}
