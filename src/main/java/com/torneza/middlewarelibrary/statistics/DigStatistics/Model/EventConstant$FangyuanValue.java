/*
 * Three value strings equal to their field names; more has the same text as the more values of
 * other interfaces.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$FangyuanValue {
    String community = "community";
    String school = "school";
    String more = "more";
}
