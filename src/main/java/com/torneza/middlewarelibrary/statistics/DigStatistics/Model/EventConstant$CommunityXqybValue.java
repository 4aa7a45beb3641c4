/*
 * Two value strings; MORE has the same text as the MORE of other value interfaces, so the string
 * alone does not tell them apart.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区详情次级评论
 */
public interface EventConstant$CommunityXqybValue {
    String MONTH = "month";
    String MORE = "more";
}
