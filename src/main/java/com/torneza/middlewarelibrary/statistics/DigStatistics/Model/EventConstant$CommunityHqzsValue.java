/*
 * Value strings for one event, each equal to its field name in lower case; MORE repeats the text
 * of EventConstant$CommonValue.MORE, which this interface does not extend.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区行情
 */
public interface EventConstant$CommunityHqzsValue {

    String ONE = "one";
    String TWO = "two";
    String THREE = "three";
    String ALL = "all";
    String MORE = "more";
    String CJLS = "cjls";
}
