/*
 * Shared value strings; EventConstant$CommunityDetailAreaEvent extends this interface and so also
 * exposes MORE, DETAIL and WENZHANG.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$CommonValue {
    String MORE = "more";
    String DETAIL = "detail";
    String WENZHANG = "wenzhang";
}
