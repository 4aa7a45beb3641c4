/*
 * Three value strings; wenzhang has the same text as EventConstant$CommonValue.WENZHANG, and
 * ershou and xinfang recur in other value sets.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$HangqingValue {
    String wenzhang = "wenzhang";
    String ershou = "ershou";
    String xinfang = "xinfang";
}
