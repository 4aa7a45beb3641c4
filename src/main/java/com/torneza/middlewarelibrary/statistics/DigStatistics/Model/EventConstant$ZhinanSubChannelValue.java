/*
 * Three sub-channel value strings, each equal to its field name in lower case.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 知道买 type
 */
public interface EventConstant$ZhinanSubChannelValue {
    String ZHISHI = "zhishi";
    String ZHINAN = "zhinan";
    String ZHUANJIA = "zhuanjia";
}
